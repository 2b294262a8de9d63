/*
 * Two-outcome result flag; SATE_FAIL is the failure constant under that exact name.
 */
package cn.brimetec.amms.entity;

public enum  State {
    STATE_SUCCESS,
    SATE_FAIL
}
