package cn.brimetec.ammssh.entity;

/**
 * 与 cn.brimetec.amms.entity.JsonObjModel 相同，供生活电器的页面使用。
 */
public class JsonObjModel<T> extends cn.brimetec.amms.entity.JsonObjModel<T> {
}
