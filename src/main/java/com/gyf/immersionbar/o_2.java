/*
 * Wraps one ImmersionBar built from an Activity, a support Fragment or DialogFragment, or a
 * platform Fragment or DialogFragment, and forwards lifecycle calls to it. run reads bar sizes
 * from a new BarConfig into b and queries the notch height only while c is 0. f, e and d forward
 * to the bar only while it is non-null, and e also drops it.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class o_2 implements Runnable {
    public d_2 b;
    public int c;
    public ImmersionBar a;

    /**
     * Any other object type leaves a null, which makes run return at once and f, e and d do
     * nothing.
     */
    public o_2(Object object) {
        if (object instanceof Activity) {
            if (a == null) {
                a = new ImmersionBar((Activity) object);
            }
        } else if (object instanceof Fragment) {
            if (a == null) {
                if (object instanceof DialogFragment) {
                    a = new ImmersionBar((DialogFragment) object);
                } else {
                    a = new ImmersionBar((Fragment) object);
                }
            }
        } else if (object instanceof android.app.Fragment) {
            if (a == null) {
                if (object instanceof android.app.DialogFragment) {
                    a = new ImmersionBar((android.app.DialogFragment) object);
                } else {
                    a = new ImmersionBar((android.app.Fragment) object);
                }
            }
        }
    }

    @Override
    public void run() {
        if (a == null || a.getActivity() == null) {
            return;
        }


        Activity activity = a.getActivity();

        BarConfig barConfig = new BarConfig(activity);

        b.g(barConfig.j());
        b.b(barConfig.l());
        b.c(barConfig.d());
        b.d(barConfig.g());
        b.a(barConfig.a());

        boolean hasNotchInScreen = NotchUtils.hasNotchScreen(activity);
        b.f(hasNotchInScreen);
        // c caches the notch height, so the notch query happens only while c is still 0.
        if (hasNotchInScreen && c == 0) {
            //获取刘海区域
            c = NotchUtils.getNotchHeight(activity);
            b.e(c);
        }
        //这里总会抛出NullPointerException
        throw null;
    }

    public ImmersionBar b() {
        return a;
    }

    public void f() {
        if (a != null) {
            a.W();
        }
    }

    /**
     * After V() the reference is dropped, so all later calls on this object do nothing.
     */
    public void e() {
        if (a != null) {
            a.V();
            a = null;
        }
    }

    /**
     * Forwards the configuration through U, then runs the N()-guarded step in a.
     */
    public void d(Configuration newConfig) {
        if (a != null) {
            a.U(newConfig);
            a(newConfig);
        }
    }

    public final void a(Configuration newConfig) {
        if (a == null || !a.N()) return;
        a.t();
    }

    /**
     * Runs only the N()-guarded step, without calling U.
     */
    public void c(Configuration newConfig) {
        a(newConfig);
    }
}
