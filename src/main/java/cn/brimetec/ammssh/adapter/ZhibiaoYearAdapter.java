/*
 * Shows a ZhibiaoYear's twelve monthly values as grid cells, each labelled with its month number.
 * The constructor copies the January-to-December getters in order into datas, so position 0 is
 * month 1 and the count is always twelve. getView inflates a fresh cell on every call, ignoring
 * convertView, and paints alternating three-month bands.
 */
package cn.brimetec.ammssh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.brimetec.amms.R;
import cn.brimetec.ammssh.entity.customer.ZhibiaoYear;

import java.util.ArrayList;
import java.util.List;

public class ZhibiaoYearAdapter extends BaseAdapter {
    List<String> datas = new ArrayList<>();
    private Context context;

    public ZhibiaoYearAdapter(Context context, ZhibiaoYear zhibiaoYear) {
        this.context = context;
        datas.add(zhibiaoYear.getJan());
        datas.add(zhibiaoYear.getFeb());
        datas.add(zhibiaoYear.getMar());
        datas.add(zhibiaoYear.getApr());
        datas.add(zhibiaoYear.getMay());
        datas.add(zhibiaoYear.getJun());
        datas.add(zhibiaoYear.getJul());
        datas.add(zhibiaoYear.getAug());
        datas.add(zhibiaoYear.getSept());
        datas.add(zhibiaoYear.getOct());
        datas.add(zhibiaoYear.getNov());
        datas.add(zhibiaoYear.getDec());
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhibiao_gv, null);

        TextView mounth = (TextView) view.findViewById(R.id.mounth);
        TextView value = (TextView) view.findViewById(R.id.value);

        String item = getItem(position);
        // The label is position plus one, so position 0 shows month 1 and position 11 shows month
        // 12.
        mounth.setText(position + 1 + "月");
        value.setText(item);

        // 每三个月交替背景色
        if (position / 3 % 2 == 0) {
            // Reached for positions 0-2 and 6-8. For example, position 7 gives 7/3 = 2, which is
            // even, so the cell is pink; position 4 gives 1, so it is white.
            view.setBackgroundColor(
                    context.getResources().getColor(R.color.cell_pink));
        } else {
            view.setBackgroundColor(
                    context. getResources().getColor(R.color.white));
        }

        return view;
    }
}
