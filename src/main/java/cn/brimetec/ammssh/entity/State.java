/*
 * Two-value outcome flag, STATE_SUCCESS or SATE_FAIL, with no other data.
 */
package cn.brimetec.ammssh.entity;

public enum State {
    STATE_SUCCESS,
    SATE_FAIL
}
