/*
 * Maps each menu code to the screen class and icon resource that stand for it. Every constant
 * carries a Class and an int resource id, both stored by the constructor and read back with getCls
 * and getImage. Constants with four digits after the prefix all use SecondMenuFragment with an
 * R.drawable icon, while the six-digit constants after them each name their own fragment with an
 * R.mipmap icon. Because enum constants are single shared instances, the setters change what every
 * holder of that constant sees for the rest of the process.
 */
package cn.brimetec.ammssh.entity;

import cn.brimetec.amms.R;
import cn.brimetec.ammssh.ui.analyze.CpjgFragment;
import cn.brimetec.ammssh.ui.analyze.CxfxFragment;
import cn.brimetec.ammssh.ui.analyze.KhjgFragment;
import cn.brimetec.ammssh.ui.analyze.WljgFragment;
import cn.brimetec.ammssh.ui.analyze.WlkfFragment;
import cn.brimetec.ammssh.ui.analyze.XptgFragment;
import cn.brimetec.ammssh.ui.analyze.XsyjFragment;
import cn.brimetec.ammssh.ui.analyze.ZdxxFragment;
import cn.brimetec.ammssh.ui.customer.CusExploitFragment;
import cn.brimetec.ammssh.ui.customer.CusExploitedFragment;
import cn.brimetec.ammssh.ui.customer.CusInfoChangeFragment;
import cn.brimetec.ammssh.ui.customer.MyCusFragment;
import cn.brimetec.ammssh.ui.form.FormFinshListFragment;
import cn.brimetec.ammssh.ui.form.FormPlanListFragment;
import cn.brimetec.ammssh.ui.form.GoodsFinishListFragment;
import cn.brimetec.ammssh.ui.form.GoodsPlanListFragment;
import cn.brimetec.ammssh.ui.form.ShopFormReachFragment;
import cn.brimetec.ammssh.ui.form.ShopGoodsReachFragment;
import cn.brimetec.ammssh.ui.jp.JpHdListFragment;
import cn.brimetec.ammssh.ui.jp.JpInfoListFragment;
import cn.brimetec.ammssh.ui.office.SecondMenuFragment;
import cn.brimetec.ammssh.ui.order.OrderCountCusFragment;
import cn.brimetec.ammssh.ui.order.OrderListFragment;
import cn.brimetec.ammssh.ui.promotion.PromCountFragment;
import cn.brimetec.ammssh.ui.promotion.PromFinishListFragment;
import cn.brimetec.ammssh.ui.promotion.PromPlanListFragment;
import cn.brimetec.ammssh.ui.sell.SellCountShopFragment;
import cn.brimetec.ammssh.ui.sell.SellTotalListFragment;
import cn.brimetec.ammssh.ui.sh.ShFeedbackFragment;
import cn.brimetec.ammssh.ui.sh.ShVisitPlanAddFragment;
import cn.brimetec.ammssh.ui.sh.ShVisitPlanFragment;
import cn.brimetec.ammssh.ui.sh.ShVisitReachFragment;
import cn.brimetec.ammssh.ui.shop.MyShopFragment;
import cn.brimetec.ammssh.ui.shop.ShopExploitFragment;
import cn.brimetec.ammssh.ui.shop.ShopExploitedFragment;
import cn.brimetec.ammssh.ui.shop.ShopInfoChanListFragment;
import cn.brimetec.ammssh.ui.train.BulletinListFragment;
import cn.brimetec.ammssh.ui.train.TrainCountFragment;
import cn.brimetec.ammssh.ui.train.TrainPlanListFragment;
import cn.brimetec.ammssh.ui.train.TrainRQListFragment;
import cn.brimetec.ammssh.ui.work.FeedbackFragment;
import cn.brimetec.ammssh.ui.work.SaleReachFragment;
import cn.brimetec.ammssh.ui.work.VisitAddFragment;
import cn.brimetec.ammssh.ui.work.VisitPlanFragment;
import cn.brimetec.ammssh.ui.work.VisitReachFragment;
import cn.brimetec.ammssh.ui.yj.YjCountFragment;
import cn.brimetec.ammssh.ui.yj.YjFinishListFragment;
import cn.brimetec.ammssh.ui.yj.YjPlanListFragment;

public enum MenuInfoEntity {


    /**
     * Four-digit entries such as this one all point at SecondMenuFragment; the six-digit entries
     * after each one share its first four digits, e.g. A_880101 to A_880105 after A_8801.
     */
    A_8801(SecondMenuFragment.class,R.drawable.ic_main_work),
    A_880101(SaleReachFragment.class, R.mipmap.ic_work_sell_reach),//销售记录
    A_880102(VisitAddFragment.class, R.mipmap.ic_work_add),//拜访新增
    A_880103(VisitPlanFragment.class, R.mipmap.ic_work_day),//日拜访计划
    A_880104(FeedbackFragment.class, R.mipmap.ic_work_feedback),//日反馈
    A_880105(VisitReachFragment.class, R.mipmap.ic_work_visit_reach),//拜访到达

    A_8802(SecondMenuFragment.class,R.drawable.ic_main_cus),
    A_880201(MyCusFragment.class, R.mipmap.ic_cus_mycus),//我的客户
    A_880202(CusExploitFragment.class, R.mipmap.ic_cus_latent),//潜在开户
    A_880203(CusInfoChangeFragment.class, R.mipmap.ic_info_change),//资料变更
    A_880204(CusExploitedFragment.class, R.mipmap.ic_explo_reach),//开户达成

    A_8803(SecondMenuFragment.class,R.drawable.ic_main_order),
    A_880301(OrderListFragment.class, R.mipmap.ic_report),//订货填报
    /**
     * This entry has no screen class, so getCls returns null for it; the same holds for A_880902
     * and A_DETAUT, and a caller that builds a screen from getCls has to handle null.
     */
    A_880302(null, R.mipmap.ic_order_rate),//商品订货率
    A_880303(OrderCountCusFragment.class, R.mipmap.ic_order01),//订货达成

    A_8804(SecondMenuFragment.class,R.drawable.ic_main_analyze),
    A_880401(XsyjFragment.class, R.mipmap.ic_analyze1),//销售月季
    A_880402(WlkfFragment.class, R.mipmap.ic_analyze2),//网络开发
    A_880403(XptgFragment.class, R.mipmap.ic_analyze3),//新品铺贷
    A_880404(ZdxxFragment.class, R.mipmap.ic_analyze4),//终端陈列
    A_880405(CxfxFragment.class, R.mipmap.ic_analyze5),//产销分析
    A_880406(CpjgFragment.class, R.mipmap.ic_analyze6),//产品结构
    A_880407(KhjgFragment.class, R.mipmap.ic_analyze7),//客户结构
    A_880408(WljgFragment.class, R.mipmap.ic_analyze8),//物流结构

    A_8805(SecondMenuFragment.class,R.drawable.ic_main_store),
    A_880501(MyShopFragment.class, R.mipmap.ic_store_my),//我的终端店
    A_880502(ShopExploitFragment.class, R.mipmap.ic_store_wait_explo),//待开户终端店
    A_880503(ShopInfoChanListFragment.class, R.mipmap.ic_info_change),//资料变更
    A_880504(ShopExploitedFragment.class, R.mipmap.ic_explo_reach),//开户达成

    A_8806(SecondMenuFragment.class,R.drawable.ic_main_imagery),
    A_880601(FormPlanListFragment.class, R.mipmap.ic_imagery01),//专案形象计划
    A_880602(FormFinshListFragment.class, R.mipmap.ic_form_finsh),//形象完成情况
    A_880603(GoodsPlanListFragment.class, R.mipmap.ic_imagery02),//商品形象计划
    A_880604(GoodsFinishListFragment.class, R.mipmap.ic_goods_finish),//商品形象完成
    A_880605(ShopFormReachFragment.class, R.mipmap.ic_imagery03),//店内形象达成
    A_880606(ShopGoodsReachFragment.class, R.mipmap.ic_imagery03),//店内商品达成

    A_8807(SecondMenuFragment.class,R.drawable.ic_main_spe),
    A_880701(YjPlanListFragment.class, R.mipmap.ic_train_product),//推广计划
    A_880702(YjFinishListFragment.class, R.mipmap.ic_train_product),//推广执行
    A_880703(YjCountFragment.class, R.mipmap.ic_stat),//推广统计

    A_8808(SecondMenuFragment.class,R.drawable.ic_main_pro),
    A_880801(PromPlanListFragment.class, R.mipmap.ic_pro_activity),//活动申报
    A_880802(PromFinishListFragment.class, R.mipmap.ic_prom_do),//活动执行
    A_880803(PromCountFragment.class, R.mipmap.ic_stat),//活动统计

    A_8809(SecondMenuFragment.class,R.drawable.ic_main_sell),
    A_880901(SellTotalListFragment.class, R.mipmap.ic_pro_activity),//进销存查询
    A_880902(null, R.mipmap.ic_prom_do),//终端店进销存
    A_880903(SellCountShopFragment.class, R.mipmap.ic_stat),//终端进销分析

    A_8810(SecondMenuFragment.class,R.drawable.ic_main_comp),
    A_881001(JpInfoListFragment.class, R.mipmap.ic_comp_info),//竞品信息
    A_881002(JpHdListFragment.class, R.mipmap.ic_comp_prom),//竞品活动

    A_8811(SecondMenuFragment.class,R.drawable.ic_main_train),
    /**
     * A_881101 to A_881104 all use BulletinListFragment and differ only in constant and icon, so
     * the class alone cannot tell these four entries apart.
     */
    A_881101(BulletinListFragment.class, R.mipmap.ic_train_product),//产品知识
    A_881102(BulletinListFragment.class, R.mipmap.ic_train_market),//市场政策
    A_881103(BulletinListFragment.class, R.mipmap.ic_train_sell),//销售技巧
    A_881104(BulletinListFragment.class, R.mipmap.ic_train_finance),//财务法务
    A_881105(TrainPlanListFragment.class, R.mipmap.ic_train01),//培训计划
    A_881106(TrainRQListFragment.class, R.mipmap.ic_train02),//培训日历
    A_881107(TrainCountFragment.class, R.mipmap.ic_train_reach),//培训达成

    A_8812(SecondMenuFragment.class,R.drawable.ic_main_after_sales),//售后工作

    A_881202(ShVisitPlanAddFragment.class, R.mipmap.ic_work_add),//拜访新增
    A_881203(ShVisitPlanFragment.class, R.mipmap.ic_work_day),//日拜访计划
    A_881204(ShFeedbackFragment.class, R.mipmap.ic_work_feedback),//日反馈
    A_881205(ShVisitReachFragment.class, R.mipmap.ic_work_visit_reach),//拜访到达

    /**
     * Last constant; it has no digits after the prefix, carries no class and reuses the
     * ic_analyze5 icon that A_880405 also uses.
     */
    A_DETAUT(null,R.mipmap.ic_analyze5);

    /**
     * Every constant name above starts with this string, followed by digits in all cases except
     * A_DETAUT.
     */
    public static final String PREFIX = "A_";

    /**
     * Public and mutable; each constant gets its own copy, initialised to SecondMenuFragment.class
     * whatever cls was passed to the constructor.
     */
    public Class MyCladd = SecondMenuFragment.class;

    /**
     * Screen class given to the constructor; it is null for three constants, so it must not be
     * assumed present.
     */
    private Class cls;
    /**
     * Resource id from R.drawable for the four-digit entries and from R.mipmap for all the others.
     */
    private int image;

    /**
     * Runs once per constant when the enum class is first loaded, so cls and image are filled
     * before any code can read them.
     */
    MenuInfoEntity(Class cls, int image){
        this.cls = cls;
        this.image = image;
    }

    public Class getCls() {
        return cls;
    }

    /**
     * Replaces the class for this constant everywhere in the process, since the constant is one
     * shared instance; there is no null check, and after a restart the constructor value applies
     * again.
     */
    public void setCls(Class cls) {
        this.cls = cls;
    }

    public int getImage() {
        return image;
    }

    /**
     * Same shared-instance effect as setCls: the new icon id is seen by every user of this
     * constant until the process ends.
     */
    public void setImage(int image) {
        this.image = image;
    }
}
