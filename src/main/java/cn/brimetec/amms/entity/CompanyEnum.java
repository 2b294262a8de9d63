/*
 * Company constants, matched by exact name from LoginEntity's stored company string.
 */
package cn.brimetec.amms.entity;

public enum CompanyEnum {
    商务公司,
    生活电器;
}
