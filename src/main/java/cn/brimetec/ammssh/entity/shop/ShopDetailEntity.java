/*
 * Groups one shop's detail result into seven slots named table0 to table6. table0 holds the base
 * record, table1 a ShopJyEntity, table2 promotion entries, table3 imagery entries, table4 salesman
 * contacts, table5 ShopSpecEntity items and table6 a Photo4Entity. The fields have no
 * initializers, so any slot never set reads as null.
 */
package cn.brimetec.ammssh.entity.shop;

import cn.brimetec.ammssh.entity.Photo4Entity;

import java.util.List;

public class ShopDetailEntity {
    //门店基本信息 + 位置信息
    ShopDetailBaseInfo table0;

    /**
     * A single ShopJyEntity rather than a list, unlike table2 to table5.
     */
    ShopJyEntity table1;

    //门店推广信息
    List<ShopPromEntity> table2;

    //门店形象
    List<ShopImageryEntity> table3;

    /**
     * Each entry pairs a salesman name with a phone number.
     */
    List<ShopDgEntity> table4;

    List<ShopSpecEntity> table5;

    /**
     * A single photo group object, returned as set.
     */
    Photo4Entity table6;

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
