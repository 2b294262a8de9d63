// Stand-in for the Baidu map SDK's BaiduMapNavigation: hands a driving navigation to the Baidu Map
// app through its baidumap:// link, or throws when no installed app takes that link.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption para, Context context) throws BaiduMapAppNotSupportNaviException {
        Uri uri = Uri.parse("baidumap://map/direction"
                + "?origin=" + Uri.encode("latlng:" + para.startPoint.latitude + "," + para.startPoint.longitude + "|name:" + para.startName)
                + "&destination=" + Uri.encode("latlng:" + para.endPoint.latitude + "," + para.endPoint.longitude + "|name:" + para.endName)
                + "&coord_type=bd09ll&mode=driving");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new BaiduMapAppNotSupportNaviException("no Baidu Map app to navigate with");
        }
        context.startActivity(intent);
    }
}
