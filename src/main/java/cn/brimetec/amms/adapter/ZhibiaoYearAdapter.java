/*
 * Presents the twelve monthly values of a ZhibiaoYear record as grid or list cells. The
 * constructor copies the month getters into a list in calendar order, January to December, so a
 * list index plus one is the month number. getView builds a cell for each position, labels it with
 * that month number and the value, and shades it by quarter.
 */
package cn.brimetec.amms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.brimetec.amms.R;
import cn.brimetec.amms.entity.customer.ZhibiaoYear;

import java.util.ArrayList;
import java.util.List;

public class ZhibiaoYearAdapter extends BaseAdapter {
    List<String> datas = new ArrayList<>();
    private Context context;
    public ZhibiaoYearAdapter(Context context, ZhibiaoYear model){
        this.context = context;
        datas.add(model.getJan());
        datas.add(model.getFeb());
        datas.add(model.getMar());
        datas.add(model.getApr());
        datas.add(model.getMay());
        datas.add(model.getJun());
        datas.add(model.getJul());
        datas.add(model.getAug());
        datas.add(model.getSept());
        datas.add(model.getOct());
        datas.add(model.getNov());
        datas.add(model.getDec());
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public String getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, so convertView is never reused and each call pays
        // the full inflation cost.
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhibiao_gv,null);
        TextView mounth = (TextView) view.findViewById(R.id.mounth);
        TextView value = (TextView) view.findViewById(R.id.value);
        String info = getItem(position);
        mounth.setText((position+1)+"月");
        value.setText(info);
        // position/3 is the quarter index 0 to 3, and even quarters get pink, so months 1 to 3 and
        // 7 to 9 are pink while 4 to 6 and 10 to 12 are white; for example, position 4 (May) gives
        // 4/3 = 1, which is odd, so the cell is white.
        if(position/3%2==0) {
            view.setBackgroundColor(context.getResources().getColor(R.color.cell_pink));
        }else{
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return view;
    }
}
