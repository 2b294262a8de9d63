/*
 * Runs screen navigation through static state: register binds the current activity and its
 * fragment manager, the fragment methods swap what R.id.container shows, and startActivity with
 * popBackStack keeps a stack of activities to return to. register must run before the other
 * methods, since they read these fields, and each transition ends by hiding the keyboard.
 */
package cn.brimetec.amms.utils;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseActivity;
import cn.brimetec.amms.base.BaseFragment;

import java.util.Stack;

public class FragmentUtil {


   static private BaseActivity activity;
   static private FragmentManager fragmentManager;

   static private Fragment targetFragment;

   /**
    * Activities left open by startActivity with isBackEnable true; popBackStack finishes the
    * current one and returns to the top of this stack.
    */
   private static Stack<BaseActivity> activityBackStack = new Stack<>();

   public static void register(BaseActivity activity) {
       FragmentUtil.activity = activity;
       fragmentManager = activity.getSupportFragmentManager();
   }

   public static void unRegister() {
       activity = null;
       fragmentManager = null;
   }

   /**
    * The class name is both the tag and the back-stack entry name, which popBackStack uses to find
    * the fragment beneath. With isBackEnable false the back stack is emptied first, so the new
    * fragment becomes the only entry.
    */
   public static void changeFrament(Fragment fragment, boolean isBackEnable) {
       FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
       String className = fragment.getClass().getName();
       if (isBackEnable == false) {
           clearBackStack(fragmentManager);
       }
       fragmentTransaction.addToBackStack(className);
       fragmentTransaction.replace(R.id.container, fragment, className);
       fragmentTransaction.commitAllowingStateLoss();
       hideSoftInput();
   }

   /**
    * Like changeFrament, but the new fragment is added over the current one instead of replacing
    * it.
    */
   public static void addFrament(Fragment fragment, boolean isBackEnable) {
       FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
       String className = fragment.getClass().getName();
       if (isBackEnable == false) {
           clearBackStack(fragmentManager);
       }
       fragmentTransaction.addToBackStack(className);
       fragmentTransaction.add(R.id.container, fragment, className);
       fragmentTransaction.commitAllowingStateLoss();
       hideSoftInput();
   }

   public static void startActivity(Intent intent, Fragment targetFragment) {
       startActivity(intent, targetFragment, false);
   }

   /**
    * A null targetFragment leaves any earlier value in place. The activity field is not moved to
    * the new activity here; it stays on the current one until register runs again.
    */
   public static void startActivity(Intent intent, Fragment targetFragment, boolean isBackEnable) {
       if (targetFragment != null) {
           FragmentUtil.targetFragment = targetFragment;
       }
       BaseActivity baseActivityTem = activity;
       activity.startActivity(intent);
       activity.overridePendingTransition(0, 0);
       if (!isBackEnable) {
           baseActivityTem.finish();
       } else {
           activityBackStack.push(baseActivityTem);
       }

   }

   public static void startActivity(Intent intent, boolean isBackEnable) {
       startActivity(intent, null, isBackEnable);
   }

   public static Fragment getTargetFragment() {
       return targetFragment;
   }

   public static void popBackStack() {

       // With one entry, the activity is finished only when another waits on the activity stack,
       // and the fields switch to that activity; with one entry and an empty stack nothing is
       // popped. With no entries the activity is finished.
       int fragmentCount = getFragmentCount();
       if (fragmentCount == 1) {
           if (isActivityBackEnable()) {
               activity.finish();
               activity.overridePendingTransition(0, 0);
               activity = activityBackStack.pop();
               fragmentManager = activity.getSupportFragmentManager();
           }
       } else if (fragmentCount > 1) {
           fragmentManager.popBackStack();
           // The entry beneath the popped one names its fragment (the class name is the tag),
           // which must be a BaseFragment.
           Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentCount - 2).getName());
           ((BaseFragment) fragment).onPrepare(true);
       } else {
           activity.finish();
       }
       hideSoftInput();
   }

   private static boolean isActivityBackEnable() {
       return !activityBackStack.isEmpty();
   }

   public static int getFragmentCount() {
       return fragmentManager.getBackStackEntryCount();
   }

   private static void clearBackStack(FragmentManager fragmentManager) {
       fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
   }

   public static void setTargetFragment(Fragment targetFragment) {
       FragmentUtil.targetFragment = targetFragment;
   }


   public static void setChildFragment(Fragment pFragment, Fragment cFragment, int layout) {
       FragmentTransaction fragmentTransaction = pFragment.getChildFragmentManager().beginTransaction();
       fragmentTransaction.replace(layout, cFragment);
       fragmentTransaction.commit();
   }

   public static void hideSoftInput() {
       InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
       if (inputMethodManager != null) {
           View localView = activity.getCurrentFocus();
           if (localView != null && localView.getWindowToken() != null) {
               IBinder windowToken = localView.getWindowToken();
               inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
           }
       }
   }
}
