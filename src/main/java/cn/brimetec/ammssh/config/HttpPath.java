/*
 * Builds the full web-service addresses the app calls, from a host, a base directory and a long
 * set of service and method path constants. Each lookup reads the host from ShareData at call time
 * and falls back to HOST only when that returns null. getPath inserts BAES_PATH between host and
 * action, so it suits the "Service.asmx/Method" constants. getUrl joins host and path directly, so
 * it suits the constants that already start with a slash, such as the appweb ones. No state is
 * kept here apart from the mutable BAES_PATH.
 */
package cn.brimetec.ammssh.config;

import cn.brimetec.amms.config.ShareData;

/**
 * Holds only static members; nothing needs an instance, and callers reach everything through the
 * class name.
 */
public class HttpPath {
    /**
     * Fallback host, used whenever ShareData supplies no host; it carries a scheme and port and no
     * trailing slash, so whatever is appended to it must begin with a slash.
     */
    public static final String HOST = "http://203.0.113.10:9080";

    /**
     * Not final, so any code may reassign it, and every later getPath call then uses the new
     * value. It begins and ends with a slash because the host before it has no trailing slash and
     * the action constants after it have no leading one.
     */
    public static String BAES_PATH = "/WebZDWS/";

    /**
     * Result is host + BAES_PATH + action with no separator added or checked. For example,
     * getPath(SHOP_INFO_QUERY) yields the host followed by
     * "/WebZDWS/ZDShopInfoWSSH.asmx/ShopInfoQuerySH". A null action becomes the text "null"
     * through string concatenation rather than throwing.
     */
    public static String getPath(String action){
        // Read on every call rather than cached, so a host set after start-up is picked up by the
        // next request.
        String host = ShareData.getHost();
        // Only null triggers the fallback; any other value returned, including one with a trailing
        // slash, is used unchanged.
        if(host == null){

            host = HOST;
        }
        // Plain concatenation, so BAES_PATH supplies the only slash between the directory and the
        // action; an action that already starts with "/" produces a doubled slash here.
        return host + BAES_PATH + action;
    }

    /**
     * Works like getPath but skips BAES_PATH, so the argument must carry its own leading slash.
     * For example, getUrl(APK_PATH) yields the host followed by "/appweb/amms.apk".
     */
    public static String getUrl(String url){
        String host = ShareData.getHost();
        if(host == null){

            host = HOST;
        }
        // No base directory and no separator are added, so with the fallback host a url without a
        // leading slash would run straight into the port number.
        return host + url;
    }


    /**
     * These appweb paths start with a slash and sit outside BAES_PATH, which matches getUrl rather
     * than getPath.
     */
    public static final String APK_PATH = "/appweb/amms.apk";// apk 下载路径
    public static final String VERSION_PATH = "/appweb/appVersion.txt";// version 路径
    public static final String SETTING_HELP = "/appweb/aokema.aspx";// 客户帮助网页
    public static final String SETTING_ABOUT = "/appweb/about.aspx";// 关于我们网页
    public static final String SETTING_MANAGE_INFO = "/appweb/manageinfosh.aspx";

    /**
     * Unlike the other service prefixes, this one starts with a slash, so each report constant
     * built from it also carries a leading slash.
     */
    public static final String ZD_REPORT_WS = "/ZDReportWSSH.asmx";
    /**
     * Each constant here is a static final String built only from literals and other such
     * constants. Java therefore treats it as a compile-time constant and copies its value into the
     * classes that use it, so changing one means recompiling those classes too.
     */
    public static final String AY_CUS_SELL_INFO_REPORT = ZD_REPORT_WS + "/CusSellInfoReport";//aY门店销售出货——新增
    public static final String ANA_CUS_JG_INFO_REPORT = ZD_REPORT_WS + "/CusJGInfoReport";//AY门店竞品信息——新增
    public static final String ANA_SHOP_JG_INFO_REPORT = ZD_REPORT_WS + "/ShopJGInfoReport";//门店竞品信息——新增
    public static final String ANA_SHOP_XY_INFO_REPORT = ZD_REPORT_WS + "/ShopXYInfoReport";//大卖场新页进驻——新增
    public static final String ANA_SHOP_CREATE_INFO_REPORT = ZD_REPORT_WS + "/ShopCreateInfoReport";//大卖场新建门店——新增
    public static final String ANA_SHOP_PRODUCT_INFO_REPORT = ZD_REPORT_WS + "/ShopProductInfoReport";//大卖场爆款陈列信息——新增
    public static final String ANA_SHOP_CX_INFO_REPORT = ZD_REPORT_WS + "/ShopCXInfoReport";//大卖场促销档期使用情况——新增
    public static final String ANA_SHOP_NEW_YJ_INFO_REPORT = ZD_REPORT_WS + "/ShopNewYJInfoReport";//大卖场新页进驻——新增


    /**
     * The service name ends in ".asmx" and the method part is joined with "/", giving
     * "ZDShopInfoWSSH.asmx/ShopInfoQuerySH" for the next constant; the same pattern holds for each
     * prefix below.
     */
    public static final String ZD_SHOP_INFO_WS = "ZDShopInfoWSSH.asmx";
    public static final String SHOP_NEAR_QUERY = ZD_SHOP_INFO_WS + "/ShopNearQuerySH";//周边门店查询
    public static final String SHOP_INFO_QUERY = ZD_SHOP_INFO_WS + "/ShopInfoQuerySH";//门店列表查询
    public static final String SHOP_INFO_DETAIL_QUERY = ZD_SHOP_INFO_WS + "/ShopInfoDetailQuerySH";//门店详情查询
    public static final String SHOP_BASE_DATA_MODI = ZD_SHOP_INFO_WS + "/ShopInfoDataAllModi";//门店基本数据变更申请（新）
    public static final String SHOP_FINISH_COUNT_QUERY = ZD_SHOP_INFO_WS + "/ShopToFinishCountQuery";//门店线索成交统计
    public static final String SHOP_TO_INFO_QUERY = ZD_SHOP_INFO_WS + "/ShopToInfoQuerySH";//门店线索列表
    public static final String SHOP_TO_INFO_DETAIL_QUERY = ZD_SHOP_INFO_WS + "/ShopToInfoDetailQuerySH";//门店线索详情
    public static final String SHOP_TO_INFO_ADD_OR_MODI = ZD_SHOP_INFO_WS + "/ShopToInfoAddOrModiSH";//门店线索新增与修改
    public static final String SHOP_TO_INFO_DELETE = ZD_SHOP_INFO_WS + "/ShopToInfoDeleteSH";//门店线索删除
    public static final String SHOP_DETAIL_FOR_MODI_QUERY = ZD_SHOP_INFO_WS + "/ShopDetailForModiQuerySH";//门店基本数据详细申请（新）

    /**
     * Also used further down by SHOP_SELL_INFO_TOTAL_QUERY; declaring it up here keeps that later
     * use a legal backward reference.
     */
    public static final String ZD_SHOP_SELL_INFO_WS = "ZDShopSellInfoWS.asmx";
    public static final String SHOP_SELL_INFO_COUNT_QUERY = ZD_SHOP_SELL_INFO_WS + "/ShopSellInfoCountQuery";//大卖场销售统计
    public static final String SHOP_SELL_INFO_QUERY = ZD_SHOP_SELL_INFO_WS + "/ShopSellInfoQuery";//大卖场出货列表
    public static final String SHOP_SELL_INFO_DETAIL_QUERY = ZD_SHOP_SELL_INFO_WS + "/ShopSellInfoDetailQuery";//大卖场出货详情
    public static final String SHOP_SELL_INFO_ADD_OR_MODI = ZD_SHOP_SELL_INFO_WS + "/ShopSellInfoAddOrModi";//大卖场销售新增与修改
    public static final String SHOP_SELL_INFO_DELETE = ZD_SHOP_SELL_INFO_WS + "/ShopSellInfoDelete";//大卖场出货删除


    public static final String ZD_SHOP_SALE_INFO_WS = "ZDShopSaleInfoWSSH.asmx";
    public static final String SHOP_SALE_FINISH_INFO_QUERY = ZD_SHOP_SALE_INFO_WS + "/ShopSaleFinishInfoQueryNew";//大卖场完成/执行列表-new
    public static final String SHOP_SALE_FINISH_COUNT_QUERY = ZD_SHOP_SALE_INFO_WS + "/ShopSaleFinishCountQuery";//大卖场完成/执行统计
    public static final String SHOP_SALE_FINISH_INFO_DETAIL_QUERY = ZD_SHOP_SALE_INFO_WS + "/ShopSaleFinishInfoDetailQuery";//大卖场完成/执行详情
    public static final String SHOP_SALE_PLAN_INFO_QUERY = ZD_SHOP_SALE_INFO_WS + "/ShopSalePlanInfoQuery";//大卖场个人陈列计划列表
    public static final String SHOP_SALE_PLAN_INFO_ADD_OR_MODI = ZD_SHOP_SALE_INFO_WS + "/ShopSalePlanInfoAddOrModi";//大卖场个人陈列计划新增与修改
    public static final String SHOP_SALE_PLAN_INFO_DETAIL_QUERY = ZD_SHOP_SALE_INFO_WS + "/ShopSalePlanInfoDetailQuery";//大卖场个人陈列计划详情
    public static final String SHOP_SALE_FINISH_INFO_ADD_OR_MODI = ZD_SHOP_SALE_INFO_WS + "/ShopSaleFinishInfoAddOrModi";//大卖场完成/执行新增与修改
    public static final String SHOP_SALE_FINISH_INFO_DELETE = ZD_SHOP_SALE_INFO_WS + "/ShopSaleFinishInfoDelete";//大卖场完成/执行删除
    public static final String SHOP_SALE_PLAN_INFO_DELETE = ZD_SHOP_SALE_INFO_WS + "/ShopSalePlanInfoDelete";//大卖场个人陈列计划删除

    /**
     * Unlike the surrounding prefixes, this one is named in mixed case; its members are built the
     * same way as the others.
     */
    public static final String ZDYJInfoWS = "ZDYJInfoWS.asmx";
    public static final String SHOP_YJ_PLAN_INFO_QUERY = ZDYJInfoWS + "/ShopYJPlanInfoQuery";//门店业绩计划列表
    public static final String SHOP_YJ_PLAN_INFO_ADD_OR_MODI = ZDYJInfoWS + "/ShopYJPlanInfoAddOrModi";//门店业绩计划新增与修改
    public static final String SHOP_YJ_PLAN_INFO_DETAIL_QUERY = ZDYJInfoWS + "/ShopYJPlanInfoDetailQuery";//门店业绩计划详情
    public static final String SHOP_YJ_FINISH_COUNT_QUERY = ZDYJInfoWS + "/ShopYJFinishCountQuery";//门店业绩完成统计
    public static final String SHOP_YJ_FINISH_INFO_ADD_OR_MODI = ZDYJInfoWS + "/ShopYJFinishInfoAddOrModi";//门店业绩完成新增与修改
    public static final String SHOP_YJ_FINISH_INFO_DETAIL_QUERY = ZDYJInfoWS + "/ShopYJFinishInfoDetailQuery";//门店业绩完成详情
    public static final String SHOP_YJ_PLAN_INFO_DELETE = ZDYJInfoWS + "/ShopYJPlanInfoDelete";//门店业绩计划删除
    public static final String SHOP_YJ_FINISH_INFO_DELETE = ZDYJInfoWS + "/ShopYJFinishInfoDelete";//门店业绩完成删除

    public static final String ZD_SHOP_FORM_INFO_WS = "ZDShopFormInfoWSSH.asmx";
    public static final String SHOP_FORM_FINISH_COUNT_QUERY = ZD_SHOP_FORM_INFO_WS + "/ShopFormFinishCountQuery";//大卖场执催统计
    public static final String SHOP_FORM_FINISH_INFO_QUERY = ZD_SHOP_FORM_INFO_WS + "/ShopFormFinishInfoQuerySHNew";//大卖场执催列表
    public static final String SHOP_FORM_FINISH_INFO_DETAIL_QUERY = ZD_SHOP_FORM_INFO_WS + "/ShopFormFinishInfoDetailQuerySH";//大卖场执催详情
    public static final String SHOP_FORM_FINISH_INFO_ADD_OR_MODI = ZD_SHOP_FORM_INFO_WS + "/ShopFormFinishInfoAddOrModiSH";//大卖场执催新增与修改
    public static final String SHOP_FORM_FINISH_INFO_DELETE = ZD_SHOP_FORM_INFO_WS + "/ShopFormFinishInfoDeleteSH";//大卖场执催删除
    public static final String SHOP_FORM_PLAN_INFO_QUERY = ZD_SHOP_FORM_INFO_WS + "/ShopFormPlanInfoQuerySH";//大卖场定陈计划列表
    public static final String SHOP_FORM_PLAN_INFO_ADD_OR_MODI = ZD_SHOP_FORM_INFO_WS + "/ShopFormPlanInfoAddOrModiSH";//大卖场定陈计划新增与修改
    public static final String SHOP_FORM_PLAN_INFO_DETAIL_QUERY = ZD_SHOP_FORM_INFO_WS + "/ShopFormPlanInfoDetailQuerySH";//大卖场定陈计划详情
    public static final String SHOP_FORM_PLAN_INFO_DELETE = ZD_SHOP_FORM_INFO_WS + "/ShopFormPlanInfoDeleteSH";//大卖场定陈计划删除
    public static final String SHOP_FORM_GOODS_FINISH_COUNT_QUERY = ZD_SHOP_FORM_INFO_WS + "/ShopFormGoodsFinishCountQuery";//广告台布陈列统计
    public static final String SHOP_FORM_GOODS_FINISH_QUERY = ZD_SHOP_FORM_INFO_WS + "/ShopFormGoodsFinishQuerySHNew";//广告台布陈列列表-new
    public static final String SHOP_FORM_GOODS_FINISH_DETAIL_QUERY = ZD_SHOP_FORM_INFO_WS + "/ShopFormGoodsFinishDetailQuerySH";//广告台布陈列详情
    public static final String SHOP_FORM_GOODS_FINISH_ADD_OR_MODI = ZD_SHOP_FORM_INFO_WS + "/ShopFormGoodsFinishAddOrModiSH";//广告台布陈列新增与修改
    public static final String SHOP_FORM_GOODS_FINISH_DELETE = ZD_SHOP_FORM_INFO_WS + "/ShopFormGoodsFinishDeleteSH";//广告台布陈列删除
    public static final String SHOP_FORM_GOODS_PLAN_QUERY = ZD_SHOP_FORM_INFO_WS + "/ShopFormGoodsPlanQuerySH";//定制化陈列计划列表
    public static final String SHOP_FORM_GOODS_PLAN_ADD_OR_MODI = ZD_SHOP_FORM_INFO_WS + "/ShopFormGoodsPlanAddOrModiSH";//定制化陈列计划新增与修改
    public static final String SHOP_FORM_GOODS_PLAN_DETAIL_QUERY = ZD_SHOP_FORM_INFO_WS + "/ShopFormGoodsPlanDetailQuerySH";//定制化陈列计划详情
    public static final String SHOP_FORM_GOODS_PLAN_DELETE = ZD_SHOP_FORM_INFO_WS + "/ShopFormGoodsPlanDeleteSH";//定制化陈列计划删除

    /**
     * Already includes its method name, so it is passed straight to getPath with no suffix.
     */
    public static final String ZD_LOGIN_INFO_WS = "ZDLoginInfoWS.asmx/LoginQueryAllNew";//登录

    public static final String ZD_JP_INFO_WS = "ZDJPInfoWS.asmx";
    public static final String JP_PRODUCT_INFO_QUERY = ZD_JP_INFO_WS + "/JPProductInfoQuery";//竞品信息列表
    public static final String JP_PRODUCT_INFO_DETAIL_QUERY = ZD_JP_INFO_WS + "/JPProductInfoDetailQuery";//竞品信息详情
    public static final String JP_PRODUCT_INFO_ADD_OR_MODI = ZD_JP_INFO_WS + "/JPProductInfoAddOrModi";//竞品信息新增与修改
    public static final String JP_PRODUCT_INFO_DELETE = ZD_JP_INFO_WS + "/JPProductInfoDelete";//竞品信息删除
    public static final String JP_PRODUCT_HD_INFO_QUERY = ZD_JP_INFO_WS + "/JPProductHDInfoQuery";//竞品海报信息列表
    public static final String JP_PRODUCT_HD_INFO_DETAIL_QUERY = ZD_JP_INFO_WS + "/JPProductHDInfoDetailQuery";//竞品海报信息详情
    public static final String JP_PRODUCT_HD_INFO_ADD_OR_MODI = ZD_JP_INFO_WS + "/JPProductHDInfoAddOrModi";//竞品海报信息新增与修改
    public static final String JP_PRODUCT_HD_INFO_DELETE = ZD_JP_INFO_WS + "/JPProductHDInfoDelete";//竞品海报信息删除


    /**
     * Some of the constants that follow use this prefix, while others spell out a different
     * service name in full; both forms produce the same "Service.asmx/Method" shape.
     */
    public static final String ZD_PUBLIC_WS = "ZDPublicWS.asmx";
    public static final String YW_PERSON_ID_QUERY = ZD_PUBLIC_WS + "/YWPersonIDQuery";//营代关系查询页面
    /**
     * Points at a separate service rather than ZD_PUBLIC_WS, even though it sits in this group.
     */
    public static final String DATA_INFO_QUERY = "ZDAllDataInfoWS.asmx/DataInfoQuerySH";//营代相关，直销员、省份、城市关系查询
    public static final String PWD_CHANGE = ZD_PUBLIC_WS + "/ChangePwd";//密码修改
    public static final String MSG_PUSH_QUERY = ZD_PUBLIC_WS + "/MsgPushQuery";//信息推送
    public static final String EXCEPTION_SUBMIT = ZD_PUBLIC_WS + "/PrintString";//异常处理
    public static final String DEP_ID_QUERY = ZD_PUBLIC_WS + "/DepIDQuery";//DepID查询

    public static final String ZD_CUSINFO_WS = "ZDCusInfoWS.asmx/CusInfoQuery";
    public static final String CUS_SHOP_INFO_QUERY = "ZDCusInfoWSSH.asmx/CusShopInfoQuerySH";//门店查询
    /**
     * Built from ZD_PUBLIC_WS, not from the customer services named on the lines around it.
     */
    public static final String DAQU_QUERY = ZD_PUBLIC_WS + "/DaQuQuery";//大区数据
    public static final String PERSON_QUERY = "ZDPersonInfoWS.asmx/PersonQuery";//人员数据
    public static final String CUS_INFO_QUERY = "ZDCusInfoWSSH.asmx/CusInfoQuerySH";//客户查询(通用)---目前已改成：门店列表查询
    public static final String CUS_BASE_DATA_ALL_MODI = "ZDCusInfoWSSH.asmx/CusBaseDataAllModiSH";//客户基本数据完全修改
    public static final String CUS_DETAIL_FOR_MODI_QUERY = "ZDCusInfoWSSH.asmx/CusDetailForModiQuerySH";//客户数据申请——目前已改成：门店基本数据详细申请（新）
    public static final String CUS_BASE_DATA_MODI = "ZDCusInfoWSSH.asmx/CusBaseDataModiSH";//门店基本数据变更申请
    public static final String CUS_REPLACE = "ZDCusInfoWSSH.asmx/CusReplaceSH";//客户转店
    public static final String CUS_INFO_DETAIL_QUERY = "ZDCusInfoWSSH.asmx/CusInfoDetailQuerySH";//门店档案
    public static final String CUS_TO_FINISH_COUNT_QUERY = "ZDCusInfoWSSH.asmx/CusToFinishCountQuery";//门店线索成交统计
    public static final String CUS_TO_INFO_QUERY = "ZDCusInfoWSSH.asmx/CusToInfoQuerySH";//门店线索列表
    public static final String CUS_TO_INFO_DETAIL_QUERY = "ZDCusInfoWSSH.asmx/CusToInfoDetailQuerySH";//门店线索详情
    public static final String CUS_TO_INFO_ADD_OR_MODI = "ZDCusInfoWSSH.asmx/CusToInfoAddOrModiSH";//门店线索新增与修改
    public static final String CUS_TO_INFO_DELETE = "ZDCusInfoWSSH.asmx/CusToInfoDeleteSH";//门店线索删除

    /**
     * Bare service names such as this one, VISIT_FINISH_COUNT, VISIT, VISIT_INFO, SH_VISIT_PLAN,
     * FEEDBACK and SH_FEEDBACK carry no method. A caller must add "/" plus a method name before
     * the result addresses a single call.
     */
    public static final String ZD_CUS_INFO_WS = "ZDCusInfoWSSH.asmx";
    public static final String VISIT_FINISH_COUNT_QUERY = "ZDCusVisitFinishCountWSSH.asmx/VisitFinishCountQuerySH";//客户拜访完成情况
    public static final String SALE_FINISH_COUNT_QUERY = "ZDCusVisitFinishCountWSSH.asmx/SaleFinishCountQuerySH";//销售拜访统计

    public static final String VISIT_FINISH_COUNT = "ZDCusVisitFinishCountWSSH.asmx";

    public static final String ZD_PRODUCT_DETAI_INFO_LWS = "ZDProductDetaiInfolWS.asmx";
    public static final String PRODUCT_DETAIL_QUERY = ZD_PRODUCT_DETAI_INFO_LWS + "/ProductDetailQuery";//产品信息备注
    public static final String RIVALS_INFO_QUERY = "ZDJPInfoWS.asmx/RivalsInfoQuery";//外部品牌查询
    public static final String SAO_MA_QUERY = ZD_PRODUCT_DETAI_INFO_LWS + "/SaoMaQuery";//扫码数据假数据



    public static final String ZD_CITY_INFO_WS =  "ZDCityInfoWS.asmx";
    public static final String CITY_INFO_QUERY = ZD_CITY_INFO_WS + "/CityInfoQuery";//地图城市查询
    public static final String CITY_INFO_PROVINCE_QUERY = ZD_CITY_INFO_WS + "/CityInfoProvinceQuery";//省份查询
    public static final String CITY_INFO_CITY_QUERY = ZD_CITY_INFO_WS + "/CityInfoCityQuery";//城市查询
    public static final String CITY_INFO_COUNTRY_QUERY = ZD_CITY_INFO_WS + "/CityInfoCountryQuery";//区县查询
    public static final String CITY_INFO_TOWNS_QUERY = ZD_CITY_INFO_WS + "/CityInfoTownsQuery";//乡镇查询



    /**
     * Reuses the sell-info prefix declared earlier, so it reaches the same service as the other
     * sell-info calls.
     */
    public static final String SHOP_SELL_INFO_TOTAL_QUERY = ZD_SHOP_SELL_INFO_WS + "/ShopSellInfoTotalQuery";//大卖场售累计情统计

    /**
     * Five calls share this prefix: count, list, detail, add-or-modify and delete, in the same
     * order the other plan groups use.
     */
    public static final String ZD_CUS_SELL_IN_PLAN_WS = "ZDCusSellInPlanWS.asmx";
    public static final String CUS_SELL_IN_PLAN_COUNT_QUERY = ZD_CUS_SELL_IN_PLAN_WS + "/CusSellInPlanCountQuery";//进销计划统计
    public static final String CUS_SELL_IN_PLAN_QUERY = ZD_CUS_SELL_IN_PLAN_WS + "/CusSellInPlanQuery";//进销计划查询
    public static final String CUS_SELL_IN_PLAN_DETAIL_QUERY = ZD_CUS_SELL_IN_PLAN_WS + "/CusSellInPlanDetailQuery";//进销计划详情
    public static final String CUS_SELL_IN_PLAN_ADD_OR_MODI = ZD_CUS_SELL_IN_PLAN_WS + "/CusSellInPlanAddOrModi";//进销计划新增与修改
    public static final String CUS_SELL_IN_PLAN_DELETE = ZD_CUS_SELL_IN_PLAN_WS + "/CusSellInPlanDelete";//进销计划删除

    /**
     * The library list, the training count, the inner-staff application calls and the
     * training-plan calls all share this one service prefix.
     */
    public static final String ZD_TRAIN_WS = "ZDTrainWSSH.asmx";
    public static final String BULLETIN_ZLK_LIST_QUERY = ZD_TRAIN_WS + "/BulletinZLKListQuerySH";//资料库列表
    public static final String TRAIN_FINISH_COUNT_QUERY = ZD_TRAIN_WS + "/TrainFinishCountQuerySH";//培训完成情况统计

    public static final String TRAIN_RQ_APP_QUERY = ZD_TRAIN_WS + "/TrainRQAppQuerySHNew";//内勤申请列表（非ay）
    public static final String TRAIN_RQ_APP_DETAIL_QUERY = ZD_TRAIN_WS + "/TrainRQAppDetailQuerySH";//内勤申请详情（非ay）
    public static final String TRAIN_RQ_APP_ADD_OR_MODI = ZD_TRAIN_WS + "/TrainRQAppAddOrModiSH";//内勤申请新增修改（非ay）
    public static final String TRAIN_RQ_APP_DELETE = ZD_TRAIN_WS + "/TrainRQAppDeleteSH";//内勤申请删除（非ay）

    public static final String TRAIN_PLAN_LIST_QUERY= ZD_TRAIN_WS + "/TrainPlanListQuerySH";//培训计划列表（非ay）
    /**
     * The method part is BulletinZLKDetailQuerySH, the same family as BULLETIN_ZLK_LIST_QUERY, not
     * a TrainPlan method as the names of its neighbours suggest.
     */
    public static final String TRAIN_PLAN_DETAIL_QUERY= ZD_TRAIN_WS + "/BulletinZLKDetailQuerySH";//培训计划详情（非ay）
    public static final String TRAIN_PLAN_ADD_OR_MODI = ZD_TRAIN_WS + "/TrainPlanAddOrModiSH";//培训计划新增修改（非ay）
    public static final String TRAIN_PLAN_APP_DELETE = ZD_TRAIN_WS + "/TrainPlanAppDeleteSH";//培训计划删除（非ay）

    /**
     * These full literals point at the same service that FEEDBACK names on its own further down.
     */
    public static final String MSG_BACK_QUERY = "ZDMsgBackInfoWS.asmx/MsgBackQuery";//执催计划列表
    public static final String MSG_BACK_DETAIL_QUERY = "ZDMsgBackInfoWS.asmx/MsgBackDetailQuery";//执催计划详细
    public static final String MSG_BACK_MODI = "ZDMsgBackInfoWS.asmx/MsgBackModi";//我主动执催修改，工作记录修改+我执催计划修改
    public static final String MSG_WC_MODI = "ZDMsgBackInfoWS.asmx/MsgWCModi";//产品经理来 我们完成情况 修改，工作记录修改+我执催计划修改
    public static final String MSG_BACK_ADD_OR_MODI = "ZDMsgBackInfoWS.asmx/MsgBackAddOrModi";//执催计划新增修改
    public static final String FEEDBACK = "ZDMsgBackInfoWS.asmx";//反馈上传

    public static final String CUS_VISIT_FINISH_ADD_OR_MODI = "ZDCusVisitFinishInfoWSSH.asmx/CusVisitFinishAddOrModiSHNew";//门店拜访新增修改-new
    public static final String CUS_VISIT_FINISH_DETAIL_QUERY = "ZDCusVisitFinishInfoWSSH.asmx/CusVisitFinishDetailQuerySH";//门店拜访详情

    public static final String CUS_VISIT_PLAN_QUERY = "ZDCusVisitPlanInfoWS.asmx/CusVisitPlanQuery";//门店计划查询
    public static final String CUS_VISIT_PLAN_ADD_OR_MODI = "ZDCusVisitPlanInfoWS.asmx/CusVisitPlanAddOrModi";//门店计划新增与修改
    public static final String CUS_VISIT_PLAN_DELETE = "ZDCusVisitPlanInfoWS.asmx/CusVisitPlanDelete";//门店计划删除
    public static final String CUS_VISIT_PLAN_DETAIL_QUERY = "ZDCusVisitPlanInfoWS.asmx/CusVisitPlanDetailQuery";//门店计划详情

    /**
     * The SH variants below go to separate services from the non-SH ones above, and their method
     * names carry an SH prefix.
     */
    public static final String SH_CUS_VISIT_PLAN_QUERY = "ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanQuery";//门店计划查询
    public static final String SH_CUS_VISIT_PLAN_ADD_OR_MODI = "ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanAddOrModi";//门店计划新增与修改
    public static final String SH_CUS_VISIT_PLAN_DELETE = "ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanDelete";//门店计划删除
    public static final String SH_CUS_VISIT_PLAN_DETAIL_QUERY = "ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanDetailQuery";//门店计划详情
    public static final String SH_VISIT_PLAN = "ZDSHCusVisitPlanInfoWS.asmx";

    public static final String SH_CUS_VISIT_FINISH_ADD_OR_MODI = "ZDSHCusVisitFinishInfoWSSH.asmx/SHCusVisitFinishAddOrModiNew";//门店拜访新增修改-new
    public static final String SH_CUS_VISIT_FINISH_DETAIL_QUERY = "ZDSHCusVisitFinishInfoWSSH.asmx/SHCusVisitFinishDetailQuery";//门店拜访详情
    /**
     * Must stay declared before the next line, because Java rejects a static field initializer
     * that uses a later static field by its simple name.
     */
    public static final String SH_VISIT_FINISH = "ZDSHCusVisitFinishInfoWSSH.asmx";
    public static final String SH_VISIT_FINISH_COUNT_QUERY = SH_VISIT_FINISH + "/SHVisitFinishCountQuery";//拜访完成统计

    /**
     * VISIT and VISIT_INFO repeat the service names already spelled out in the CUS_VISIT_PLAN and
     * CUS_VISIT_FINISH constants above.
     */
    public static final String VISIT = "ZDCusVisitPlanInfoWS.asmx";
    public static final String VISIT_INFO = "ZDCusVisitFinishInfoWSSH.asmx";


    public static final String SH_MSG_BACK_QUERY = "ZDSHMsgBackInfoWS.asmx/SHMsgBackQuery";//执催计划列表
    public static final String SH_MSG_BACK_DETAIL_QUERY = "ZDSHMsgBackInfoWS.asmx/SHMsgBackDetailQuery";//执催计划详细
    public static final String SH_MSG_BACK_MODI = "ZDSHMsgBackInfoWS.asmx/SHMsgBackModi";//我主动执催修改，工作记录修改+我执催计划修改
    public static final String SH_MSG_WC_MODI = "ZDSHMsgBackInfoWS.asmx/SHMsgWCModi";//我们 直销员 执催反馈，工作记录修改+我执催计划修改
    public static final String SH_MSG_BACK_ADD_OR_MODI = "ZDSHMsgBackInfoWS.asmx/SHMsgBackAddOrModi";//执催计划新增修改
    /**
     * Same service as the SH_MSG_BACK constants above, with no method appended.
     */
    public static final String SH_FEEDBACK = "ZDSHMsgBackInfoWS.asmx";
}
