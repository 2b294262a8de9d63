/*
 * Three permission states: granted, denied, or not found.
 */
package cn.brimetec.amms.utils.permission;

enum Permissions {

    GRANTED,
    DENIED,
    NOT_FOUND;
}
