/*
 * Empty BaseFragment subclass that adds nothing to the base behaviour.
 */
package cn.brimetec.amms.base;

public class WorkFragment extends BaseFragment {
}
