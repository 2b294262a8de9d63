/*
 * Groups one customer's detail sections as typed fields table0 through table18. Only getters
 * exist, so nothing in this class assigns a section, and any section that is missing stays null.
 */
package cn.brimetec.ammssh.entity.customer;

import java.util.List;

/**
 * 客户详情, 分为 table0 到 table18。table1 到 table14 两两成对: 奇数为年度指标, 其后的偶数为指标达成。
 */
public class CustomerDetailEntity {
    private CusDetailBaseInfo table0;   // 客户基本信息
    /**
     * Each ZhibiaoYear field is followed by its ZhibiaoFinish partner, and the getters keep the
     * same pairing, for example getTable3 with getTable4.
     */
    private ZhibiaoYear table1;
    private ZhibiaoFinish table2;
    private ZhibiaoYear table3;
    private ZhibiaoFinish table4;
    private ZhibiaoYear table5;
    private ZhibiaoFinish table6;
    private ZhibiaoYear table7;
    private ZhibiaoFinish table8;
    private ZhibiaoYear table9;
    private ZhibiaoFinish table10;
    private ZhibiaoYear table11;
    private ZhibiaoFinish table12;
    private ZhibiaoYear table13;
    private ZhibiaoFinish table14;
    /**
     * table15 is the only list section; every other section holds a single object.
     */
    private List<NetCount> table15;     // 网点数量及布局
    private NetQuality table16;     // 网点质量
    private MarketEmpty table17;    // 市场管理人员情况
    private PayforEntity table18;   // 导购人员团队情况

    /**
     * Each getter returns its field exactly as stored, without defaults or conversion.
     */
    public CusDetailBaseInfo getTable0() {
        return table0;
    }

    public ZhibiaoYear getTable1() {
        return table1;
    }

    public ZhibiaoFinish getTable2() {
        return table2;
    }

    public ZhibiaoYear getTable3() {
        return table3;
    }

    public ZhibiaoFinish getTable4() {
        return table4;
    }

    public ZhibiaoYear getTable5() {
        return table5;
    }

    public ZhibiaoFinish getTable6() {
        return table6;
    }

    public ZhibiaoYear getTable7() {
        return table7;
    }

    public ZhibiaoFinish getTable8() {
        return table8;
    }

    public ZhibiaoYear getTable9() {
        return table9;
    }

    public ZhibiaoFinish getTable10() {
        return table10;
    }

    public ZhibiaoYear getTable11() {
        return table11;
    }

    public ZhibiaoFinish getTable12() {
        return table12;
    }

    public ZhibiaoYear getTable13() {
        return table13;
    }

    public ZhibiaoFinish getTable14() {
        return table14;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<NetCount> getTable15() {
        return table15;
    }

    public NetQuality getTable16() {
        return table16;
    }

    public MarketEmpty getTable17() {
        return table17;
    }

    public PayforEntity getTable18() {
        return table18;
    }
}
