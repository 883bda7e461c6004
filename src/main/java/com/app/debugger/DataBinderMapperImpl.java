/*
 * Maps each of 93 layout resources to the binding class built for it, so a view inflated from one
 * of those layouts can be turned into a typed binding object. getDataBinder turns the layout
 * resource id into a dense index from 1 to 93 through layoutIdToIndex. It then picks one of two
 * factory methods by that index, and there the view's tag must equal the expected
 * "layout/<name>_0" string before the binding is constructed. getLayoutId goes the other way, from
 * such a tag string back to the resource id, and convertBrIdToString turns a small binding
 * variable id into its name. All tables are filled in static initializers when the class loads,
 * and the methods here only read them. The index map, the switch cases and the tag map must list
 * the same layouts with matching numbers and strings, or a lookup in one will disagree with
 * another.
 */
package com.app.debugger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.e.debugger.databinding.ActivityAboutUsBindingImpl;
import com.e.debugger.databinding.ActivityBleBroadcastBindingImpl;
import com.e.debugger.databinding.ActivityBluetoothLogDetailBindingImpl;
import com.e.debugger.databinding.ActivityBluetoothOperationBindingImpl;
import com.e.debugger.databinding.ActivityBluetoothSearchBindingImpl;
import com.e.debugger.databinding.ActivityCollectBindingImpl;
import com.e.debugger.databinding.ActivityConnectedDeviceListBindingImpl;
import com.e.debugger.databinding.ActivityCustomerUiListBindingImpl;
import com.e.debugger.databinding.ActivityDataStructureBindingImpl;
import com.e.debugger.databinding.ActivityFeedbackBindingImpl;
import com.e.debugger.databinding.ActivityFeedbackListBindingImpl;
import com.e.debugger.databinding.ActivityGraphBindingImpl;
import com.e.debugger.databinding.ActivityGraphFullBindingImpl;
import com.e.debugger.databinding.ActivityHelperBindingImpl;
import com.e.debugger.databinding.ActivityInsertAdBindingImpl;
import com.e.debugger.databinding.ActivityLogFullScreenBindingImpl;
import com.e.debugger.databinding.ActivityLogListBindingImpl;
import com.e.debugger.databinding.ActivityLoginBindingImpl;
import com.e.debugger.databinding.ActivityMainBindingImpl;
import com.e.debugger.databinding.ActivityPermissionBindingImpl;
import com.e.debugger.databinding.ActivityProductBindingImpl;
import com.e.debugger.databinding.ActivitySendFileBindingImpl;
import com.e.debugger.databinding.ActivitySettingBindingImpl;
import com.e.debugger.databinding.ActivitySmartConfigBindingImpl;
import com.e.debugger.databinding.ActivitySplashBindingImpl;
import com.e.debugger.databinding.ActivitySplitStrategyBindingImpl;
import com.e.debugger.databinding.ActivityUiComponentConfigBindingImpl;
import com.e.debugger.databinding.ActivityWebBindingImpl;
import com.e.debugger.databinding.DialogBaseInputBindingImpl;
import com.e.debugger.databinding.DialogBleSlaveBindingImpl;
import com.e.debugger.databinding.DialogBluetoothListBindingImpl;
import com.e.debugger.databinding.DialogButtonBindingImpl;
import com.e.debugger.databinding.DialogCommandBindingImpl;
import com.e.debugger.databinding.DialogHexEditBindingImpl;
import com.e.debugger.databinding.DialogProgressBindingImpl;
import com.e.debugger.databinding.DialogRockerBindingImpl;
import com.e.debugger.databinding.DialogRoundButtonBindingImpl;
import com.e.debugger.databinding.DialogSeekbarBindingImpl;
import com.e.debugger.databinding.DialogSelectBindingImpl;
import com.e.debugger.databinding.DialogStateActionBindingImpl;
import com.e.debugger.databinding.DialogSwitchBindingImpl;
import com.e.debugger.databinding.DialogTextInputBindingImpl;
import com.e.debugger.databinding.DialogUiCreateBindingImpl;
import com.e.debugger.databinding.DialogWaveBindingImpl;
import com.e.debugger.databinding.FragmentBluetoothBindingImpl;
import com.e.debugger.databinding.FragmentBluetoothCollectBindingImpl;
import com.e.debugger.databinding.FragmentBluetoothLogBindingImpl;
import com.e.debugger.databinding.FragmentClassicBindingImpl;
import com.e.debugger.databinding.FragmentLaboratoryBindingImpl;
import com.e.debugger.databinding.FragmentMeBindingImpl;
import com.e.debugger.databinding.FragmentServiceBindingImpl;
import com.e.debugger.databinding.IncludeLayoutEmptyBindingImpl;
import com.e.debugger.databinding.IncludeLayoutLogFilterBindingImpl;
import com.e.debugger.databinding.IncludeLayoutRetryBindingImpl;
import com.e.debugger.databinding.IncludeLayoutTitleBindingImpl;
import com.e.debugger.databinding.LayoutBluetoothFilterBindingImpl;
import com.e.debugger.databinding.LayoutBottomWriteBindingImpl;
import com.e.debugger.databinding.LayoutCheckBindingImpl;
import com.e.debugger.databinding.LayoutCheckOptionsBindingImpl;
import com.e.debugger.databinding.LayoutCustomerCommandBindingImpl;
import com.e.debugger.databinding.LayoutCustomerUiBindingImpl;
import com.e.debugger.databinding.LayoutEditSpinnerBindingImpl;
import com.e.debugger.databinding.LayoutEncodeBindingImpl;
import com.e.debugger.databinding.LayoutEncodeSelectListBindingImpl;
import com.e.debugger.databinding.LayoutEncodeSelectSpinnerBindingImpl;
import com.e.debugger.databinding.LayoutLogConnectionBindingImpl;
import com.e.debugger.databinding.LayoutLogMenuBindingImpl;
import com.e.debugger.databinding.LayoutNetworkBindingImpl;
import com.e.debugger.databinding.LayoutSelectListBindingImpl;
import com.e.debugger.databinding.LayoutTopReceiveBindingImpl;
import com.e.debugger.databinding.LayoutTopTipBindingImpl;
import com.e.debugger.databinding.RvDialogItemBluetoothBindingImpl;
import com.e.debugger.databinding.RvItemBluetoothLogBindingImpl;
import com.e.debugger.databinding.RvItemBroadcastDataBindingImpl;
import com.e.debugger.databinding.RvItemByteBindingImpl;
import com.e.debugger.databinding.RvItemCharacteristicBindingImpl;
import com.e.debugger.databinding.RvItemCollectBindingImpl;
import com.e.debugger.databinding.RvItemCommandBindingImpl;
import com.e.debugger.databinding.RvItemCustomerUiBindingImpl;
import com.e.debugger.databinding.RvItemDestriptorBindingImpl;
import com.e.debugger.databinding.RvItemEncodeSelectListBindingImpl;
import com.e.debugger.databinding.RvItemFeedbackBindingImpl;
import com.e.debugger.databinding.RvItemHelpBindingImpl;
import com.e.debugger.databinding.RvItemLaboratoryBindingImpl;
import com.e.debugger.databinding.RvItemLogHistoryBindingImpl;
import com.e.debugger.databinding.RvItemMenuBindingImpl;
import com.e.debugger.databinding.RvItemPermissionBindingImpl;
import com.e.debugger.databinding.RvItemProductBindingImpl;
import com.e.debugger.databinding.RvItemSelectListBindingImpl;
import com.e.debugger.databinding.RvItemServiceBindingImpl;
import com.e.debugger.databinding.RvItemSimpleTextSelectBindingImpl;
import com.e.debugger.databinding.RvItemSizeBindingImpl;
import com.e.debugger.databinding.RvItemSmallWidgetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the dense indices 1 to 93 that the switch
   * statements use. SparseIntArray.get returns 0 for a missing key, so 0 is never used as an
   * index, and getDataBinder treats any value not above 0 as a layout this class does not handle.
   * The initial capacity of 93 equals the number of puts below, so the backing arrays do not have
   * to grow while the class initializes.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(93);

  static {
    // Indices follow the alphabetical order of the layout names, starting at 1, with no gaps. The
    // number given here must match the case label for the same layout in createFirstGroupBinder or
    // createSecondGroupBinder. For example, activity_about_us gets 1, and getDataBinder computes
    // (1 - 1) / 50 = 0, which routes it to the first group, where case 1 builds it.
    layoutIdToIndex.put(R.layout.activity_about_us, 1);

    layoutIdToIndex.put(R.layout.activity_ble_broadcast, 2);

    layoutIdToIndex.put(R.layout.activity_bluetooth_log_detail, 3);

    layoutIdToIndex.put(R.layout.activity_bluetooth_operation, 4);

    layoutIdToIndex.put(R.layout.activity_bluetooth_search, 5);

    layoutIdToIndex.put(R.layout.activity_collect, 6);

    layoutIdToIndex.put(R.layout.activity_connected_device_list, 7);

    layoutIdToIndex.put(R.layout.activity_customer_ui_list, 8);

    layoutIdToIndex.put(R.layout.activity_data_structure, 9);

    layoutIdToIndex.put(R.layout.activity_feedback, 10);

    layoutIdToIndex.put(R.layout.activity_feedback_list, 11);

    layoutIdToIndex.put(R.layout.activity_graph, 12);

    layoutIdToIndex.put(R.layout.activity_graph_full, 13);

    layoutIdToIndex.put(R.layout.activity_helper, 14);

    layoutIdToIndex.put(R.layout.activity_insert_ad, 15);

    layoutIdToIndex.put(R.layout.activity_log_full_screen, 16);

    layoutIdToIndex.put(R.layout.activity_log_list, 17);

    layoutIdToIndex.put(R.layout.activity_login, 18);

    // Worked trace for one entry: a view inflated from activity_main looks up index 19. The
    // grouping in getDataBinder gives (19 - 1) / 50 = 0, so createFirstGroupBinder runs, and case
    // 19 requires the tag "layout/activity_main_0".
    layoutIdToIndex.put(R.layout.activity_main, 19);

    layoutIdToIndex.put(R.layout.activity_permission, 20);

    layoutIdToIndex.put(R.layout.activity_product, 21);

    layoutIdToIndex.put(R.layout.activity_send_file, 22);

    layoutIdToIndex.put(R.layout.activity_setting, 23);

    layoutIdToIndex.put(R.layout.activity_smart_config, 24);

    layoutIdToIndex.put(R.layout.activity_splash, 25);

    layoutIdToIndex.put(R.layout.activity_split_strategy, 26);

    layoutIdToIndex.put(R.layout.activity_ui_component_config, 27);

    layoutIdToIndex.put(R.layout.activity_web, 28);

    // The dialog layouts continue the same numbering after the activity layouts; index 29 is still
    // below 51, so this block stays in the first factory method.
    layoutIdToIndex.put(R.layout.dialog_base_input, 29);

    layoutIdToIndex.put(R.layout.dialog_ble_slave, 30);

    layoutIdToIndex.put(R.layout.dialog_bluetooth_list, 31);

    layoutIdToIndex.put(R.layout.dialog_button, 32);

    layoutIdToIndex.put(R.layout.dialog_command, 33);

    layoutIdToIndex.put(R.layout.dialog_hex_edit, 34);

    layoutIdToIndex.put(R.layout.dialog_progress, 35);

    layoutIdToIndex.put(R.layout.dialog_rocker, 36);

    layoutIdToIndex.put(R.layout.dialog_round_button, 37);

    layoutIdToIndex.put(R.layout.dialog_seekbar, 38);

    layoutIdToIndex.put(R.layout.dialog_select, 39);

    layoutIdToIndex.put(R.layout.dialog_state_action, 40);

    layoutIdToIndex.put(R.layout.dialog_switch, 41);

    layoutIdToIndex.put(R.layout.dialog_text_input, 42);

    layoutIdToIndex.put(R.layout.dialog_ui_create, 43);

    layoutIdToIndex.put(R.layout.dialog_wave, 44);

    layoutIdToIndex.put(R.layout.fragment_bluetooth, 45);

    layoutIdToIndex.put(R.layout.fragment_bluetooth_collect, 46);

    layoutIdToIndex.put(R.layout.fragment_bluetooth_log, 47);

    layoutIdToIndex.put(R.layout.fragment_classic, 48);

    layoutIdToIndex.put(R.layout.fragment_laboratory, 49);

    // 50 is the last index the first group can take, since (50 - 1) / 50 = 0. Inserting a new
    // layout earlier in the list without renumbering would leave two names on one number.
    layoutIdToIndex.put(R.layout.fragment_me, 50);

    // 51 is the first index of the second group: (51 - 1) / 50 = 1. This entry therefore has its
    // case in createSecondGroupBinder and not in createFirstGroupBinder, although it sits in the
    // same fragment_ block as the entries above.
    layoutIdToIndex.put(R.layout.fragment_service, 51);

    // The include_ layouts are bound through this same table, so a view inflated from one of them
    // resolves like any other layout listed here.
    layoutIdToIndex.put(R.layout.include_layout_empty, 52);

    layoutIdToIndex.put(R.layout.include_layout_log_filter, 53);

    layoutIdToIndex.put(R.layout.include_layout_retry, 54);

    layoutIdToIndex.put(R.layout.include_layout_title, 55);

    layoutIdToIndex.put(R.layout.layout_bluetooth_filter, 56);

    layoutIdToIndex.put(R.layout.layout_bottom_write, 57);

    layoutIdToIndex.put(R.layout.layout_check, 58);

    layoutIdToIndex.put(R.layout.layout_check_options, 59);

    layoutIdToIndex.put(R.layout.layout_customer_command, 60);

    layoutIdToIndex.put(R.layout.layout_customer_ui, 61);

    layoutIdToIndex.put(R.layout.layout_edit_spinner, 62);

    layoutIdToIndex.put(R.layout.layout_encode, 63);

    layoutIdToIndex.put(R.layout.layout_encode_select_list, 64);

    layoutIdToIndex.put(R.layout.layout_encode_select_spinner, 65);

    layoutIdToIndex.put(R.layout.layout_log_connection, 66);

    layoutIdToIndex.put(R.layout.layout_log_menu, 67);

    layoutIdToIndex.put(R.layout.layout_network, 68);

    layoutIdToIndex.put(R.layout.layout_select_list, 69);

    layoutIdToIndex.put(R.layout.layout_top_receive, 70);

    layoutIdToIndex.put(R.layout.layout_top_tip, 71);

    // rv_dialog_item_bluetooth sorts before every rv_item_ name, so it takes 72 and pushes the
    // rv_item_ layouts to 73 through 93.
    layoutIdToIndex.put(R.layout.rv_dialog_item_bluetooth, 72);

    layoutIdToIndex.put(R.layout.rv_item_bluetooth_log, 73);

    layoutIdToIndex.put(R.layout.rv_item_broadcast_data, 74);

    layoutIdToIndex.put(R.layout.rv_item_byte, 75);

    layoutIdToIndex.put(R.layout.rv_item_characteristic, 76);

    layoutIdToIndex.put(R.layout.rv_item_collect, 77);

    layoutIdToIndex.put(R.layout.rv_item_command, 78);

    layoutIdToIndex.put(R.layout.rv_item_customer_ui, 79);

    layoutIdToIndex.put(R.layout.rv_item_destriptor, 80);

    layoutIdToIndex.put(R.layout.rv_item_encode_select_list, 81);

    layoutIdToIndex.put(R.layout.rv_item_feedback, 82);

    layoutIdToIndex.put(R.layout.rv_item_help, 83);

    layoutIdToIndex.put(R.layout.rv_item_laboratory, 84);

    layoutIdToIndex.put(R.layout.rv_item_log_history, 85);

    layoutIdToIndex.put(R.layout.rv_item_menu, 86);

    layoutIdToIndex.put(R.layout.rv_item_permission, 87);

    layoutIdToIndex.put(R.layout.rv_item_product, 88);

    layoutIdToIndex.put(R.layout.rv_item_select_list, 89);

    layoutIdToIndex.put(R.layout.rv_item_service, 90);

    layoutIdToIndex.put(R.layout.rv_item_simple_text_select, 91);

    layoutIdToIndex.put(R.layout.rv_item_size, 92);

    // 93 is the highest index, and (93 - 1) / 50 = 1. A new layout placed at index 101 or above
    // would give a quotient of 2, which neither case in getDataBinder handles, so it would come
    // back as null.
    layoutIdToIndex.put(R.layout.rv_item_small_widget, 93);
  }

  /**
   * Builds the binding for indices 1 to 50. The index selects the layout, and the tag comes from
   * getDataBinder, which has already rejected null. Any tag that differs from that layout's
   * expected string, including a tag that is not a String, fails equals and raises
   * IllegalArgumentException naming both the layout and the received tag. An index outside 1 to 50
   * matches no case and gives null, so a direct call with a second-group index returns null rather
   * than throwing.
   */
  public final ViewDataBinding createFirstGroupBinder(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Every case has the same shape: a tag check, then either construction or an exception. Each
      // path returns or throws, so no case falls through into the next.
      case  1: {
        // The string literal is the receiver of equals, so the comparison never dereferences tag
        // itself. The literal must be the same string LayoutIdLookup uses as the key for this
        // layout.
        if ("layout/activity_about_us_0".equals(tag)) {
          // The bindingComponent and view are passed straight to the constructor, and a new
          // binding object is created on every call with nothing cached.
          return new ActivityAboutUsBindingImpl(bindingComponent, view);
        }
        // The concatenation calls toString on the tag. For example, a view tagged
        // "layout/activity_main_0" but resolved under activity_about_us's resource id reaches this
        // line and reports "Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_ble_broadcast_0".equals(tag)) {
          return new ActivityBleBroadcastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_broadcast is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_bluetooth_log_detail_0".equals(tag)) {
          return new ActivityBluetoothLogDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_log_detail is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_bluetooth_operation_0".equals(tag)) {
          return new ActivityBluetoothOperationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_operation is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_bluetooth_search_0".equals(tag)) {
          return new ActivityBluetoothSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_search is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_collect_0".equals(tag)) {
          return new ActivityCollectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_connected_device_list_0".equals(tag)) {
          return new ActivityConnectedDeviceListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_connected_device_list is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_customer_ui_list_0".equals(tag)) {
          return new ActivityCustomerUiListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_ui_list is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_data_structure_0".equals(tag)) {
          return new ActivityDataStructureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_structure is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_feedback_list_0".equals(tag)) {
          return new ActivityFeedbackListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_graph_0".equals(tag)) {
          return new ActivityGraphBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_graph is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_graph_full_0".equals(tag)) {
          return new ActivityGraphFullBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_graph_full is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_helper_0".equals(tag)) {
          return new ActivityHelperBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_helper is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_insert_ad_0".equals(tag)) {
          return new ActivityInsertAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_insert_ad is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_log_full_screen_0".equals(tag)) {
          return new ActivityLogFullScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_full_screen is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_log_list_0".equals(tag)) {
          return new ActivityLogListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_list is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Index 19 is the case reached in the activity_main trace; its literal and class must stay
      // paired with entry 19 in layoutIdToIndex.
      case  19: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_permission_0".equals(tag)) {
          return new ActivityPermissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_product_0".equals(tag)) {
          return new ActivityProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_send_file_0".equals(tag)) {
          return new ActivitySendFileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_file is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_smart_config_0".equals(tag)) {
          return new ActivitySmartConfigBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_config is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_split_strategy_0".equals(tag)) {
          return new ActivitySplitStrategyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_split_strategy is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_ui_component_config_0".equals(tag)) {
          return new ActivityUiComponentConfigBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ui_component_config is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // The dialog layouts begin here at index 29 and run through case 44, all inside the first
      // group.
      case  29: {
        if ("layout/dialog_base_input_0".equals(tag)) {
          return new DialogBaseInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_input is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/dialog_ble_slave_0".equals(tag)) {
          return new DialogBleSlaveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ble_slave is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/dialog_bluetooth_list_0".equals(tag)) {
          return new DialogBluetoothListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_list is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/dialog_button_0".equals(tag)) {
          return new DialogButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_button is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/dialog_command_0".equals(tag)) {
          return new DialogCommandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_command is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/dialog_hex_edit_0".equals(tag)) {
          return new DialogHexEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hex_edit is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/dialog_rocker_0".equals(tag)) {
          return new DialogRockerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rocker is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/dialog_round_button_0".equals(tag)) {
          return new DialogRoundButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_round_button is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/dialog_seekbar_0".equals(tag)) {
          return new DialogSeekbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seekbar is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/dialog_select_0".equals(tag)) {
          return new DialogSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/dialog_state_action_0".equals(tag)) {
          return new DialogStateActionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_state_action is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/dialog_switch_0".equals(tag)) {
          return new DialogSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/dialog_text_input_0".equals(tag)) {
          return new DialogTextInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_text_input is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/dialog_ui_create_0".equals(tag)) {
          return new DialogUiCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ui_create is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/dialog_wave_0".equals(tag)) {
          return new DialogWaveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wave is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_bluetooth_0".equals(tag)) {
          return new FragmentBluetoothBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_bluetooth_collect_0".equals(tag)) {
          return new FragmentBluetoothCollectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_collect is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_bluetooth_log_0".equals(tag)) {
          return new FragmentBluetoothLogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_log is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_classic_0".equals(tag)) {
          return new FragmentClassicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classic is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_laboratory_0".equals(tag)) {
          return new FragmentLaboratoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_laboratory is invalid. Received: " + tag);
      }
      // Last case of the first group; index 51 is handled in createSecondGroupBinder.
      case  50: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches, that is, for an index outside 1 to 50. getDataBinder
    // never sends such an index here, but a direct call can.
    return null;
  }

  /**
   * Builds the binding for indices 51 to 93 in the same way as createFirstGroupBinder. The tag is
   * compared with each layout's expected string, and a mismatch throws IllegalArgumentException.
   * An index below 51 or above 93 matches no case and returns null.
   */
  public final ViewDataBinding createSecondGroupBinder(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // The first case here is 51, because getDataBinder's grouping computes (51 - 1) / 50 = 1.
      case  51: {
        if ("layout/fragment_service_0".equals(tag)) {
          return new FragmentServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/include_layout_empty_0".equals(tag)) {
          return new IncludeLayoutEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_layout_empty is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/include_layout_log_filter_0".equals(tag)) {
          return new IncludeLayoutLogFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_layout_log_filter is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/include_layout_retry_0".equals(tag)) {
          return new IncludeLayoutRetryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_layout_retry is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/include_layout_title_0".equals(tag)) {
          return new IncludeLayoutTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_layout_title is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/layout_bluetooth_filter_0".equals(tag)) {
          return new LayoutBluetoothFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bluetooth_filter is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/layout_bottom_write_0".equals(tag)) {
          return new LayoutBottomWriteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_write is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/layout_check_0".equals(tag)) {
          return new LayoutCheckBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_check is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/layout_check_options_0".equals(tag)) {
          return new LayoutCheckOptionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_check_options is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/layout_customer_command_0".equals(tag)) {
          return new LayoutCustomerCommandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_customer_command is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/layout_customer_ui_0".equals(tag)) {
          return new LayoutCustomerUiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_customer_ui is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/layout_edit_spinner_0".equals(tag)) {
          return new LayoutEditSpinnerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_spinner is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/layout_encode_0".equals(tag)) {
          return new LayoutEncodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_encode is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/layout_encode_select_list_0".equals(tag)) {
          return new LayoutEncodeSelectListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_encode_select_list is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/layout_encode_select_spinner_0".equals(tag)) {
          return new LayoutEncodeSelectSpinnerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_encode_select_spinner is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/layout_log_connection_0".equals(tag)) {
          return new LayoutLogConnectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_log_connection is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/layout_log_menu_0".equals(tag)) {
          return new LayoutLogMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_log_menu is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/layout_network_0".equals(tag)) {
          return new LayoutNetworkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_network is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/layout_select_list_0".equals(tag)) {
          return new LayoutSelectListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_list is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/layout_top_receive_0".equals(tag)) {
          return new LayoutTopReceiveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_receive is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/layout_top_tip_0".equals(tag)) {
          return new LayoutTopTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_tip is invalid. Received: " + tag);
      }
      // The rv_ layouts begin at 72 and stay in this group up to the last index, 93.
      case  72: {
        if ("layout/rv_dialog_item_bluetooth_0".equals(tag)) {
          return new RvDialogItemBluetoothBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_dialog_item_bluetooth is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/rv_item_bluetooth_log_0".equals(tag)) {
          return new RvItemBluetoothLogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_bluetooth_log is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/rv_item_broadcast_data_0".equals(tag)) {
          return new RvItemBroadcastDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_broadcast_data is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/rv_item_byte_0".equals(tag)) {
          return new RvItemByteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_byte is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/rv_item_characteristic_0".equals(tag)) {
          return new RvItemCharacteristicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_characteristic is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/rv_item_collect_0".equals(tag)) {
          return new RvItemCollectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_collect is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/rv_item_command_0".equals(tag)) {
          return new RvItemCommandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_command is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/rv_item_customer_ui_0".equals(tag)) {
          return new RvItemCustomerUiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_customer_ui is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/rv_item_destriptor_0".equals(tag)) {
          return new RvItemDestriptorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_destriptor is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/rv_item_encode_select_list_0".equals(tag)) {
          return new RvItemEncodeSelectListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_encode_select_list is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/rv_item_feedback_0".equals(tag)) {
          return new RvItemFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_feedback is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/rv_item_help_0".equals(tag)) {
          return new RvItemHelpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_help is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/rv_item_laboratory_0".equals(tag)) {
          return new RvItemLaboratoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_laboratory is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/rv_item_log_history_0".equals(tag)) {
          return new RvItemLogHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_log_history is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/rv_item_menu_0".equals(tag)) {
          return new RvItemMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_menu is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/rv_item_permission_0".equals(tag)) {
          return new RvItemPermissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_permission is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/rv_item_product_0".equals(tag)) {
          return new RvItemProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_product is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/rv_item_select_list_0".equals(tag)) {
          return new RvItemSelectListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_select_list is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/rv_item_service_0".equals(tag)) {
          return new RvItemServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_service is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/rv_item_simple_text_select_0".equals(tag)) {
          return new RvItemSimpleTextSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_simple_text_select is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/rv_item_size_0".equals(tag)) {
          return new RvItemSizeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_size is invalid. Received: " + tag);
      }
      // 93 is the last case; any higher index reaches the null return below.
      case  93: {
        if ("layout/rv_item_small_widget_0".equals(tag)) {
          return new RvItemSmallWidgetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_small_widget is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 93, which getDataBinder never passes in.
    return null;
  }

  /**
   * Resolves one view into its binding. The resource id is first mapped to its dense index, and an
   * unknown id gives null. A known id with an untagged view throws RuntimeException. Otherwise the
   * index is routed to the factory method for its group of 50, where the tag is checked again
   * against the expected string for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for any id that was not put in the static block above.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // A zero index means an unknown layout. The method then returns null without reading the view,
    // so an unknown layout with an untagged view does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read from the view that was passed in, and from nothing else.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, a missing tag is a hard error, unlike an unknown layout, which just
        // yields null.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 layouts per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers indices 1 to 50. For activity_main, index 19 gives (19 - 1) / 50 = 0,
        // so createFirstGroupBinder reaches case 19.
        case 0: {
          return createFirstGroupBinder(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers indices 51 to 99; the table uses up to 93. For rv_item_size, index 92
        // gives (92 - 1) / 50 = 1, so createSecondGroupBinder handles it.
        case 1: {
          return createSecondGroupBinder(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a quotient other than 0 or 1, which no index in the
    // current table produces.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null and empty checks run before views[0] is read, so an empty array cannot cause an
    // out-of-bounds access.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first element is checked; the other elements of the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string such as "layout/activity_main_0" into R.layout.activity_main through
   * LayoutIdLookup. A null tag and an unknown tag both return 0. That is the same value
   * layoutIdToIndex.get gives for a miss, so 0 means "no layout" throughout this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps null out of the lookup; no key in the map is null, so the result would
    // be 0 either way.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent tag, and the ternary below then picks 0 instead of
    // unboxing null, which would throw NullPointerException.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks localId up in BrIdNames and returns its name; for example, 9 gives "logData". Ids
   * outside 0 to 16 are not in the table, so SparseArray.get returns null, and that null is passed
   * through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list holding two new mapper instances on each call: the library's base-adapters
   * mapper, then the one from com.chad.library. The capacity of 2 matches the two adds, and the
   * order of the adds is the order of the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding variable ids to their names, read by convertBrIdToString. The
   * class is abstract and has no instance members, so only its static field is ever used.
   */
  public abstract static class BrIdNames {
    /**
     * Ids run from 0 to 16 with no gaps, and the capacity of 17 matches the 17 puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 maps to "_all"; ids 1 to 16 hold the remaining names in alphabetical order, so a new
      // name inserted in order shifts every id after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "characteristic");
      sKeys.put(2, "collect");
      sKeys.put(3, "command");
      sKeys.put(4, "data");
      sKeys.put(5, "descriptor");
      sKeys.put(6, "head");
      sKeys.put(7, "helpInfo");
      sKeys.put(8, "laboratoryInfo");
      sKeys.put(9, "logData");
      sKeys.put(10, "logInfo");
      sKeys.put(11, "menu");
      sKeys.put(12, "permission");
      sKeys.put(13, "rawData");
      sKeys.put(14, "service");
      sKeys.put(15, "size");
      sKeys.put(16, "textInfo");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, read by getLayoutId. It must hold the same 93
   * layouts as layoutIdToIndex. Each key must be the exact string the matching switch case
   * compares, or a tag will resolve here but fail the equals check there, or the other way round.
   */
  public abstract static class LayoutIdLookup {
    /**
     * HashMap rounds the capacity of 93 up to 128 buckets, with a resize threshold of 0.75 × 128 =
     * 96, so the 93 puts below fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Each key is "layout/" plus the layout name plus "_0". For example,
      // getLayoutId("layout/activity_about_us_0") returns R.layout.activity_about_us, whose index
      // in layoutIdToIndex is 1, which is the case that compares this same string.
      sKeys.put("layout/activity_about_us_0", com.app.debugger.R.layout.activity_about_us);
      sKeys.put("layout/activity_ble_broadcast_0", com.app.debugger.R.layout.activity_ble_broadcast);
      sKeys.put("layout/activity_bluetooth_log_detail_0", com.app.debugger.R.layout.activity_bluetooth_log_detail);
      sKeys.put("layout/activity_bluetooth_operation_0", com.app.debugger.R.layout.activity_bluetooth_operation);
      sKeys.put("layout/activity_bluetooth_search_0", com.app.debugger.R.layout.activity_bluetooth_search);
      sKeys.put("layout/activity_collect_0", com.app.debugger.R.layout.activity_collect);
      sKeys.put("layout/activity_connected_device_list_0", com.app.debugger.R.layout.activity_connected_device_list);
      sKeys.put("layout/activity_customer_ui_list_0", com.app.debugger.R.layout.activity_customer_ui_list);
      sKeys.put("layout/activity_data_structure_0", com.app.debugger.R.layout.activity_data_structure);
      sKeys.put("layout/activity_feedback_0", com.app.debugger.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_list_0", com.app.debugger.R.layout.activity_feedback_list);
      sKeys.put("layout/activity_graph_0", com.app.debugger.R.layout.activity_graph);
      sKeys.put("layout/activity_graph_full_0", com.app.debugger.R.layout.activity_graph_full);
      sKeys.put("layout/activity_helper_0", com.app.debugger.R.layout.activity_helper);
      sKeys.put("layout/activity_insert_ad_0", com.app.debugger.R.layout.activity_insert_ad);
      sKeys.put("layout/activity_log_full_screen_0", com.app.debugger.R.layout.activity_log_full_screen);
      sKeys.put("layout/activity_log_list_0", com.app.debugger.R.layout.activity_log_list);
      sKeys.put("layout/activity_login_0", com.app.debugger.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.app.debugger.R.layout.activity_main);
      sKeys.put("layout/activity_permission_0", com.app.debugger.R.layout.activity_permission);
      sKeys.put("layout/activity_product_0", com.app.debugger.R.layout.activity_product);
      sKeys.put("layout/activity_send_file_0", com.app.debugger.R.layout.activity_send_file);
      sKeys.put("layout/activity_setting_0", com.app.debugger.R.layout.activity_setting);
      sKeys.put("layout/activity_smart_config_0", com.app.debugger.R.layout.activity_smart_config);
      sKeys.put("layout/activity_splash_0", com.app.debugger.R.layout.activity_splash);
      sKeys.put("layout/activity_split_strategy_0", com.app.debugger.R.layout.activity_split_strategy);
      sKeys.put("layout/activity_ui_component_config_0", com.app.debugger.R.layout.activity_ui_component_config);
      sKeys.put("layout/activity_web_0", com.app.debugger.R.layout.activity_web);
      sKeys.put("layout/dialog_base_input_0", com.app.debugger.R.layout.dialog_base_input);
      sKeys.put("layout/dialog_ble_slave_0", com.app.debugger.R.layout.dialog_ble_slave);
      sKeys.put("layout/dialog_bluetooth_list_0", com.app.debugger.R.layout.dialog_bluetooth_list);
      sKeys.put("layout/dialog_button_0", com.app.debugger.R.layout.dialog_button);
      sKeys.put("layout/dialog_command_0", com.app.debugger.R.layout.dialog_command);
      sKeys.put("layout/dialog_hex_edit_0", com.app.debugger.R.layout.dialog_hex_edit);
      sKeys.put("layout/dialog_progress_0", com.app.debugger.R.layout.dialog_progress);
      sKeys.put("layout/dialog_rocker_0", com.app.debugger.R.layout.dialog_rocker);
      sKeys.put("layout/dialog_round_button_0", com.app.debugger.R.layout.dialog_round_button);
      sKeys.put("layout/dialog_seekbar_0", com.app.debugger.R.layout.dialog_seekbar);
      sKeys.put("layout/dialog_select_0", com.app.debugger.R.layout.dialog_select);
      sKeys.put("layout/dialog_state_action_0", com.app.debugger.R.layout.dialog_state_action);
      sKeys.put("layout/dialog_switch_0", com.app.debugger.R.layout.dialog_switch);
      sKeys.put("layout/dialog_text_input_0", com.app.debugger.R.layout.dialog_text_input);
      sKeys.put("layout/dialog_ui_create_0", com.app.debugger.R.layout.dialog_ui_create);
      sKeys.put("layout/dialog_wave_0", com.app.debugger.R.layout.dialog_wave);
      sKeys.put("layout/fragment_bluetooth_0", com.app.debugger.R.layout.fragment_bluetooth);
      sKeys.put("layout/fragment_bluetooth_collect_0", com.app.debugger.R.layout.fragment_bluetooth_collect);
      sKeys.put("layout/fragment_bluetooth_log_0", com.app.debugger.R.layout.fragment_bluetooth_log);
      sKeys.put("layout/fragment_classic_0", com.app.debugger.R.layout.fragment_classic);
      sKeys.put("layout/fragment_laboratory_0", com.app.debugger.R.layout.fragment_laboratory);
      sKeys.put("layout/fragment_me_0", com.app.debugger.R.layout.fragment_me);
      // fragment_service is index 51, the first layout built by the second factory method,
      // although this table itself has no grouping.
      sKeys.put("layout/fragment_service_0", com.app.debugger.R.layout.fragment_service);
      sKeys.put("layout/include_layout_empty_0", com.app.debugger.R.layout.include_layout_empty);
      sKeys.put("layout/include_layout_log_filter_0", com.app.debugger.R.layout.include_layout_log_filter);
      sKeys.put("layout/include_layout_retry_0", com.app.debugger.R.layout.include_layout_retry);
      sKeys.put("layout/include_layout_title_0", com.app.debugger.R.layout.include_layout_title);
      sKeys.put("layout/layout_bluetooth_filter_0", com.app.debugger.R.layout.layout_bluetooth_filter);
      sKeys.put("layout/layout_bottom_write_0", com.app.debugger.R.layout.layout_bottom_write);
      sKeys.put("layout/layout_check_0", com.app.debugger.R.layout.layout_check);
      sKeys.put("layout/layout_check_options_0", com.app.debugger.R.layout.layout_check_options);
      sKeys.put("layout/layout_customer_command_0", com.app.debugger.R.layout.layout_customer_command);
      sKeys.put("layout/layout_customer_ui_0", com.app.debugger.R.layout.layout_customer_ui);
      sKeys.put("layout/layout_edit_spinner_0", com.app.debugger.R.layout.layout_edit_spinner);
      sKeys.put("layout/layout_encode_0", com.app.debugger.R.layout.layout_encode);
      sKeys.put("layout/layout_encode_select_list_0", com.app.debugger.R.layout.layout_encode_select_list);
      sKeys.put("layout/layout_encode_select_spinner_0", com.app.debugger.R.layout.layout_encode_select_spinner);
      sKeys.put("layout/layout_log_connection_0", com.app.debugger.R.layout.layout_log_connection);
      sKeys.put("layout/layout_log_menu_0", com.app.debugger.R.layout.layout_log_menu);
      sKeys.put("layout/layout_network_0", com.app.debugger.R.layout.layout_network);
      sKeys.put("layout/layout_select_list_0", com.app.debugger.R.layout.layout_select_list);
      sKeys.put("layout/layout_top_receive_0", com.app.debugger.R.layout.layout_top_receive);
      sKeys.put("layout/layout_top_tip_0", com.app.debugger.R.layout.layout_top_tip);
      sKeys.put("layout/rv_dialog_item_bluetooth_0", com.app.debugger.R.layout.rv_dialog_item_bluetooth);
      sKeys.put("layout/rv_item_bluetooth_log_0", com.app.debugger.R.layout.rv_item_bluetooth_log);
      sKeys.put("layout/rv_item_broadcast_data_0", com.app.debugger.R.layout.rv_item_broadcast_data);
      sKeys.put("layout/rv_item_byte_0", com.app.debugger.R.layout.rv_item_byte);
      sKeys.put("layout/rv_item_characteristic_0", com.app.debugger.R.layout.rv_item_characteristic);
      sKeys.put("layout/rv_item_collect_0", com.app.debugger.R.layout.rv_item_collect);
      sKeys.put("layout/rv_item_command_0", com.app.debugger.R.layout.rv_item_command);
      sKeys.put("layout/rv_item_customer_ui_0", com.app.debugger.R.layout.rv_item_customer_ui);
      sKeys.put("layout/rv_item_destriptor_0", com.app.debugger.R.layout.rv_item_destriptor);
      sKeys.put("layout/rv_item_encode_select_list_0", com.app.debugger.R.layout.rv_item_encode_select_list);
      sKeys.put("layout/rv_item_feedback_0", com.app.debugger.R.layout.rv_item_feedback);
      sKeys.put("layout/rv_item_help_0", com.app.debugger.R.layout.rv_item_help);
      sKeys.put("layout/rv_item_laboratory_0", com.app.debugger.R.layout.rv_item_laboratory);
      sKeys.put("layout/rv_item_log_history_0", com.app.debugger.R.layout.rv_item_log_history);
      sKeys.put("layout/rv_item_menu_0", com.app.debugger.R.layout.rv_item_menu);
      sKeys.put("layout/rv_item_permission_0", com.app.debugger.R.layout.rv_item_permission);
      sKeys.put("layout/rv_item_product_0", com.app.debugger.R.layout.rv_item_product);
      sKeys.put("layout/rv_item_select_list_0", com.app.debugger.R.layout.rv_item_select_list);
      sKeys.put("layout/rv_item_service_0", com.app.debugger.R.layout.rv_item_service);
      sKeys.put("layout/rv_item_simple_text_select_0", com.app.debugger.R.layout.rv_item_simple_text_select);
      sKeys.put("layout/rv_item_size_0", com.app.debugger.R.layout.rv_item_size);
      // Last of the 93 keys; it pairs with index 93 and with the final case of
      // createSecondGroupBinder.
      sKeys.put("layout/rv_item_small_widget_0", com.app.debugger.R.layout.rv_item_small_widget);
    }
  }
}
