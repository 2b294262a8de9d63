package cn.brimetec.ammssh.entity.com;

/**
 * 与 cn.brimetec.amms.entity.com.AreaEntity 相同，供生活电器的页面使用。
 */
public class AreaEntity extends cn.brimetec.amms.entity.com.AreaEntity {
}
