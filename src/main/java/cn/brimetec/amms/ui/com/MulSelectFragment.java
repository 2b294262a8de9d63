/*
 * Shows a list of strings with checkboxes so the user can pick several, then reports the picks as
 * one comma-joined string. newInstance packs the title, items and prior selection into the
 * arguments, and onPrepare reads them back and sets the title. init needs items and selected to be
 * read already; it fills the list and pre-checks rows matching the prior selection. onConfirm
 * joins the checked rows, passes the result to the registered listener if there is one, and pops
 * the back stack.
 */
package cn.brimetec.amms.ui.com;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ViewHolder;

import java.util.ArrayList;

public class MulSelectFragment extends BaseTitleFragment {
    public static final String TITLE_KEY = "title_key";
    public static final String ITEMS_KEY = "items_key";
    public static final String SELECTED_KEY = "selected_key";

    private String title;
    private String selected;
    private BaseFragment.OnFragmentListener onFragmentListener ;
    private ArrayList<String> items;

    @Bind(R.id.listview)
    ListView listview;

    /**
     * Passes a null title, which onPrepare replaces with the default prompt.
     */
    public static MulSelectFragment newInstance(ArrayList<String> items,String selected) {
        return newInstance(null,items,selected);
    }
    /**
     * selected is a comma-separated list of item texts, such as "A,C"; null or an empty string
     * means nothing is pre-checked.
     */
    public static MulSelectFragment newInstance(String title, ArrayList<String> items,String selected) {
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putStringArrayList(ITEMS_KEY, items);
        args.putString(SELECTED_KEY, selected);
        MulSelectFragment fragment = new MulSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        Bundle arguments = getArguments();
        // Without arguments the fields keep their current values, so an unset title falls through
        // to the default prompt below.
        if (arguments != null){
            title = arguments.getString(TITLE_KEY);
            selected =  arguments.getString(SELECTED_KEY);
            items =  arguments.getStringArrayList(ITEMS_KEY);
        }

        if (title != null){
            setTitle(title);
        }else {
            setTitle("请选择");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mul_select, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init(){
        // Multiple-choice mode makes the ListView track checked positions itself, and onConfirm
        // reads them back from it.
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listview.setDrawSelectorOnTop(false);

        CommonAdapter<String> adapter = new CommonAdapter<String>(activity,items,android.R.layout.simple_list_item_multiple_choice) {
            @Override
            public void convert(ViewHolder helper, String item) {
                helper.setText(android.R.id.text1,item);
            }
        };
        listview.setAdapter(adapter);
        // For selected "B,D" and items [A,B,C], the split gives B and D. B maps to index 1 and is
        // checked; D gives -1 and is passed over.
        if (selected != null && !selected.equals("")){
            String[] selecItems = selected.split(",");
            for (int i=0;i<selecItems.length;i++){
                String selec = selecItems[i];
                // indexOf matches whole strings and returns the first hit, so when item texts
                // repeat, only the first matching row is checked.
                int selecIndex = items.indexOf(selec);
                // skip previously selected values that are no longer in the list
                if (selecIndex >= 0) {
                    listview.setItemChecked(selecIndex, true);
                }
            }
        }
    }

    @OnClick(R.id.confirm_btn)
    public void onConfirm(){
        // The sparse array can keep rows that were checked and then unchecked, with the value
        // false, which is why each value is tested.
        SparseBooleanArray checkedItemPositions = listview.getCheckedItemPositions();
        String selectStrs = "";
        // Keys come out in ascending position order, so the result follows list order, not click
        // order. With [A,B,C], checking row 2 and then row 0 gives "A,C".
        for(int i=0;i<checkedItemPositions.size();i++){
            if(checkedItemPositions.valueAt(i)){
                selectStrs+=items.get(checkedItemPositions.keyAt(i))+",";
            }
        }
        // Drops the trailing comma. When nothing is checked the string stays empty, and that empty
        // string is still delivered to the listener.
        if(selectStrs.endsWith(",")){
            selectStrs = selectStrs.substring(0,selectStrs.length()-1);
        }
        if(onFragmentListener != null){
            onFragmentListener.onSelect(selectStrs);
        }
        // Pops back even when no listener is registered, in which case the selection goes nowhere.
        FragmentUtil.popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }
}
