package cn.brimetec.ammssh.entity;

/**
 * 与 cn.brimetec.amms.entity.JsonBaseModel 相同，供生活电器的页面使用。
 */
public class JsonBaseModel extends cn.brimetec.amms.entity.JsonBaseModel {
}
