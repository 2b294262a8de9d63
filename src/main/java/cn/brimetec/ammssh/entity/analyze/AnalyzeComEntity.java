/*
 * Holds up to four row lists, each with its own element type. Only getters exist, so nothing in
 * this class sets the lists, and a table that is absent stays null.
 */
package cn.brimetec.ammssh.entity.analyze;

import java.util.List;

/**
 * 报表返回的通用结构: 最多四张表 table0 到 table3, 各表的行类型由类型参数给出。
 */
public class AnalyzeComEntity<A, B, C, D> {
    private List<A> table0;
    private List<B> table1;
    private List<C> table2;
    private List<D> table3;

    public List<A> getTable0() {
        return table0;
    }

    public List<B> getTable1() {
        return table1;
    }

    public List<C> getTable2() {
        return table2;
    }

    public List<D> getTable3() {
        return table3;
    }
}
