package cn.brimetec.ammssh.entity;

/**
 * 与 cn.brimetec.amms.entity.JsonArrayModel 相同，供生活电器的页面使用。
 */
public class JsonArrayModel<T> extends cn.brimetec.amms.entity.JsonArrayModel<T> {
}
