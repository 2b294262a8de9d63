/*
 * Bundles the sections of one customer detail view into a single object, with each section held in
 * a numbered field from table0 to table15 behind a plain getter and setter. table1, table3 and
 * table5 share the ZhibiaoYear type, and table2, table4 and table6 share ZhibiaoFinish, so the
 * type alone does not tell which section an object is; only the field number does. Nothing is
 * created or checked here: every field starts null and holds exactly the reference last passed to
 * its setter.
 */
package cn.brimetec.amms.entity.customer;

import cn.brimetec.amms.entity.Photo4Entity;
import cn.brimetec.ammssh.entity.customer.BgProStrucEntity;
import cn.brimetec.ammssh.entity.customer.BxProStrucEntity;

import java.util.List;

public class CustomerDetailEntity {
    private CusDetailBaseInfo table0;   // 门店基本信息
    private ZhibiaoYear table1;     // 销售指标录入
    private ZhibiaoFinish table2;   // 销售指标达成
    private ZhibiaoYear table3;     // 费用指标录入
    private ZhibiaoFinish table4;   // 费用指标达成
    private ZhibiaoYear table5;     // 物流指标录入
    private ZhibiaoFinish table6;   // 物流指标达成
    /**
     * table7 is the only list-valued section. Its getter returns the same List instance that was
     * set, so changes made through that list show up in this object.
     */
    private List<NetCount> table7;  // 网络管理数量
    private NetQuality table8;  // 网络质量
    private MarketEmpty table9;     // 市场空白点
    /**
     * table10 is the only section typed PayforEntity, which holds a PType plus four count strings.
     */
    private PayforEntity table10;
    private BxProStrucEntity table11;     // 冰箱品牌结构
    private BgProStrucEntity table12;     // 冰柜品牌结构
    private KtProStrucEntity table13;     // 空调品牌结构
    private XyjProStrucEntity table14;     // 洗衣机品牌结构
    private Photo4Entity table15;     // 门店近照

    /**
     * These accessors only move references: no copies are made, and null is accepted for every
     * section.
     */
    public CusDetailBaseInfo getTable0() {
        return table0;
    }
    public void setTable0(CusDetailBaseInfo table0) {
        this.table0 = table0;
    }
    public ZhibiaoYear getTable1() {
        return table1;
    }
    public void setTable1(ZhibiaoYear table1) {
        this.table1 = table1;
    }
    public ZhibiaoFinish getTable2() {
        return table2;
    }
    public void setTable2(ZhibiaoFinish table2) {
        this.table2 = table2;
    }
    public ZhibiaoYear getTable3() {
        return table3;
    }
    public void setTable3(ZhibiaoYear table3) {
        this.table3 = table3;
    }
    public ZhibiaoFinish getTable4() {
        return table4;
    }
    public void setTable4(ZhibiaoFinish table4) {
        this.table4 = table4;
    }
    public ZhibiaoYear getTable5() {
        return table5;
    }
    public void setTable5(ZhibiaoYear table5) {
        this.table5 = table5;
    }
    public ZhibiaoFinish getTable6() {
        return table6;
    }
    public void setTable6(ZhibiaoFinish table6) {
        this.table6 = table6;
    }
    public List<NetCount> getTable7() {
        return table7;
    }
    public void setTable7(List<NetCount> table7) {
        this.table7 = table7;
    }
    public NetQuality getTable8() {
        return table8;
    }
    public void setTable8(NetQuality table8) {
        this.table8 = table8;
    }
    public MarketEmpty getTable9() {
        return table9;
    }
    public void setTable9(MarketEmpty table9) {
        this.table9 = table9;
    }

    public PayforEntity getTable10() {
        return table10;
    }
    public void setTable10(PayforEntity table10) {
        this.table10 = table10;
    }

    public BxProStrucEntity getTable11() {
        return table11;
    }
    public void setTable11(BxProStrucEntity table11) {
        this.table11 = table11;
    }
    public BgProStrucEntity getTable12() {
        return table12;
    }
    public void setTable12(BgProStrucEntity table12) {
        this.table12 = table12;
    }
    public KtProStrucEntity getTable13() {
        return table13;
    }
    public void setTable13(KtProStrucEntity table13) {
        this.table13 = table13;
    }
    public XyjProStrucEntity getTable14() {
        return table14;
    }
    public void setTable14(XyjProStrucEntity table14) {
        this.table14 = table14;
    }

    public Photo4Entity getTable15() {
        return table15;
    }
    public void setTable15(Photo4Entity table15) {
        this.table15 = table15;
    }
}
