/*
 * Groups the seven sections of one shop detail view: a ShopDetailBaseInfo, a ShopJyEntity, lists
 * of ShopPromEntity, ShopImageryEntity, ShopDgEntity and ShopSpecEntity, and a Photo4Entity. It
 * only holds references. Getters return the stored objects and lists themselves, and any section
 * never set stays null.
 */
package cn.brimetec.amms.entity.shop;

import cn.brimetec.amms.entity.Photo4Entity;
import cn.brimetec.ammssh.entity.shop.ShopPromEntity;

import java.util.List;

/**
 * 门店详情头部实体
 */
public class ShopDetailEntity {

    /**
     * The table fields have no access modifier, so code in this package can read or replace them
     * without going through the setters.
     */
    ShopDetailBaseInfo table0;  //基本信息
    ShopJyEntity table1;  //经营情况
    /**
     * table2's element type comes from the cn.brimetec.ammssh package, unlike the other sections.
     */
    List<ShopPromEntity> table2;  //促销信息
    List<ShopImageryEntity> table3;  //形象信息
    List<ShopDgEntity> table4;  //导购信息
    List<ShopSpecEntity> table5;  //专项信息
    Photo4Entity table6;  //专项AB图

    public ShopDetailBaseInfo getTable0() {
        return table0;
    }

    public void setTable0(ShopDetailBaseInfo table0) {
        this.table0 = table0;
    }

    public ShopJyEntity getTable1() {
        return table1;
    }

    public void setTable1(ShopJyEntity table1) {
        this.table1 = table1;
    }

    public List<ShopPromEntity> getTable2() {
        return table2;
    }

    public void setTable2(List<ShopPromEntity> table2) {
        this.table2 = table2;
    }

    public List<ShopImageryEntity> getTable3() {
        return table3;
    }

    public void setTable3(List<ShopImageryEntity> table3) {
        this.table3 = table3;
    }

    public List<ShopDgEntity> getTable4() {
        return table4;
    }

    public void setTable4(List<ShopDgEntity> table4) {
        this.table4 = table4;
    }

    public List<ShopSpecEntity> getTable5() {
        return table5;
    }

    public void setTable5(List<ShopSpecEntity> table5) {
        this.table5 = table5;
    }

    public Photo4Entity getTable6() {
        return table6;
    }

    public void setTable6(Photo4Entity table6) {
        this.table6 = table6;
    }
}
