/*
 * Adjusts the bottom padding of a page's content view when the visible keyboard height changes, as
 * a global layout listener on the decor view. The constructor picks the view to pad: the fragment
 * root when O() is true, otherwise the first content child, or that child's own first child if it
 * is a DrawerLayout. It also records the original padding of that view. c sets the soft input mode
 * and registers the listener, a unregisters it, and b restores padding while registered.
 * onGlobalLayout acts only when the computed keyboard height differs from the last one seen.
 */
package com.gyf.immersionbar;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

public class g_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Original left, top, right and bottom padding of e, restored by b.
     */
    public int f = 0;
    public int g = 0;
    public int h = 0;
    public int i = 0;
    /**
     * True while this listener is registered; a, b and c check it.
     */
    public boolean k;
    public View c;
    public View e;
    public View d;
    public ImmersionBar a;
    /**
     * Last keyboard height handled; d resets it to 0 so the next layout pass recomputes the
     * padding.
     */
    public int j;
    public Window b;

    public g_2(ImmersionBar immersionBar) {
        this.a = immersionBar;
        this.b = immersionBar.F();
        this.c = b.getDecorView();
        FrameLayout contentView = c.findViewById(android.R.id.content);
        if (immersionBar.O()) {
            Fragment supportFragment = immersionBar.E();
            if (supportFragment != null) {
                e = supportFragment.getView();
            } else {
                android.app.Fragment appFragment = immersionBar.u();
                if (appFragment != null) {
                    e = appFragment.getView();
                }
            }
        } else {
            //获取第一个子View
            e = contentView.getChildAt(0);
            if (e != null && e instanceof DrawerLayout) {
                e = ((DrawerLayout) e).getChildAt(0);
            }
        }
        if (e != null) {
            f = e.getPaddingLeft();
            g = e.getPaddingTop();
            h = e.getPaddingRight();
            i = e.getPaddingBottom();
        }
        // d is the view that gets padded, falling back to the content view when no target was
        // found.
        d = e != null ? e : contentView;
    }

    /**
     * Remove global layout listener.
     */
    public void a() {
        if (k) {
            c.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            k = false;
        }
    }

    /**
     * Restore padding.
     */
    public void b() {
        if (k) {
            if (e != null) {
                d.setPadding(f, g, h, i);
            } else {
                d.setPadding(a.y(), a.A(),
                        a.z(), a.x());
            }
        }
    }

    /**
     * Resets keyboard height.
     */
    public void d() {
        j = 0;
    }

    /**
     * Enable listener.
     */
    public void c(int softInputMode) {
        //设置窗口的软键盘交互模式
        b.setSoftInputMode(softInputMode);
        // The flag stops the listener from being added twice.
        if (!k) {
            c.getViewTreeObserver().addOnGlobalLayoutListener(this);
            k = true;
        }
    }

    @Override
    //页面布局发生变化的时候触发
    public void onGlobalLayout() {
        // Does nothing unless a.t() exists and its F flag is set.
        if (a == null || a.t() == null
                || !a.t().F) {
            return;
        }
        BarConfig barConfig = a.s();
        //真实的导航栏的高度
        int navigationBarHeight = barConfig.m() ? barConfig.d() : barConfig.g();
        //显示区域的rect
        Rect r = new Rect();
        // decorview是window中的最顶层view，可以从window中获取到decorview，然后decorview有个 getWindowVisibleDisplayFrame 方法可以获取到程序显示的区域。
        c.getWindowVisibleDisplayFrame(r);
        //视图最外层容器的内容高度
        int displayHeight = r.bottom;
        //键盘高度
        int keyboardHeight = d.getHeight() - displayHeight;
        //判断键盘显示状态是否改变
        if (keyboardHeight != j) {
            j = keyboardHeight;
            //判断是否有调用fitsSystemWindow  这个方法，
            //调用上面的方法相当于根据真实的导航栏高度来设置的paddingbottom
            //没有调用的话，直接算的paddingbottom
            boolean fitsSystemWindows = ImmersionBar.f(b.getDecorView().findViewById(android.R.id.content));
            //键盘是否弹起
            boolean isPopKeyboard = true;
            if (!fitsSystemWindows) {//没有调用
                // Extra heights are added depending on the E and y flags. The result counts as an
                // open keyboard only if it exceeds the navigation bar height; then the original
                // bottom padding i is added, otherwise the bottom padding becomes 0. Example: 800
                // with a 126px bar and i=0 gives bottom padding 800.
                if (e != null) {
                    if (a.t().E) {
                        keyboardHeight += a.r() + barConfig.j();
                    }
                    if (a.t().y) {
                        int statusBarHeight = barConfig.j();
                        //加上状态栏的高度
                        keyboardHeight += statusBarHeight;
                    }
                    if (keyboardHeight > navigationBarHeight) {
                        keyboardHeight += i;
                    } else {
                        keyboardHeight = 0;
                        isPopKeyboard = false;
                    }
                    d.setPadding(f, g, h, keyboardHeight);
                } else {
                    int bottom = a.x();
                    // The bar height is subtracted before the comparison and added back when
                    // setting the padding. Example: 800 - 126 = 674 > 126, so bottom is 800.
                    // Otherwise, bottom keeps a.x().
                    keyboardHeight -= navigationBarHeight;
                    if (keyboardHeight > navigationBarHeight) {
                        bottom = navigationBarHeight + keyboardHeight;
                    } else {
                        isPopKeyboard = false;
                    }
                    d.setPadding(a.y(), a.A(),
                            a.z(), bottom);
                }
                //调用了fitsSystemWindow ,这个则直接根据键盘高度和导航栏高度算的！
            } else {
                // No padding is changed here; the same subtract-then-compare test only decides
                // whether the keyboard is up.
                keyboardHeight -= navigationBarHeight;
                if (keyboardHeight > navigationBarHeight) {
                    isPopKeyboard = true;
                } else {
                    isPopKeyboard = false;
                }
            }
            // When the keyboard counts as hidden, Y() runs first if the hide flag is not
            // FLAG_SHOW_BAR, and k() runs in every hidden case.
            if (!isPopKeyboard && a.t().j != BarHide.FLAG_SHOW_BAR) {
                a.Y();
            }
            if (!isPopKeyboard) {
                a.k();
            }
        }
    }
}
