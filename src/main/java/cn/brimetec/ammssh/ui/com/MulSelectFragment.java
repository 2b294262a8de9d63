/*
 * Shows strings as a checkable multiple-choice list and returns the checked ones as one
 * comma-joined string. newInstance packs the title, the items and the current selection into the
 * arguments. onPrepare reads them back into fields and sets the title, and onCreateView binds the
 * list and calls init, which fills the list and pre-checks the selection. On confirm the checked
 * rows are joined, passed to the listener registered through setOnFragmentListener, and the
 * fragment pops the back stack.
 */
package cn.brimetec.ammssh.ui.com;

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
    /**
     * Comma-joined item values that start checked; null or empty checks nothing.
     */
    private String selected;
    private ArrayList<String> items;

    @Bind(R.id.listview)
    ListView listview;

    private BaseFragment.OnFragmentListener onFragmentListener;

    /**
     * Passes a null title, so onPrepare falls back to its default prompt.
     */
    public static MulSelectFragment newInstance(ArrayList<String> items, String selected) {
        return newInstance(null, items, selected);
    }

    public static MulSelectFragment newInstance(String title, ArrayList<String> items, String selected) {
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
        if (arguments != null) {
            title = arguments.getString(TITLE_KEY);
            selected = arguments.getString(SELECTED_KEY);
            items = arguments.getStringArrayList(ITEMS_KEY);
        }

        if(title!=null ) {
            setTitle(title);
        }else{
            setTitle("请选择");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mul_select, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Relies on items and selected having been read from the arguments in onPrepare, because these
     * fields are set nowhere else.
     */
    private void init() {
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listview.setDrawSelectorOnTop(false);
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, items,
                android.R.layout.simple_list_item_multiple_choice) {
            @Override
            public void convert(ViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };

        listview.setAdapter(adapter);

        // Each comma-separated value is looked up with indexOf, so only its first matching row is
        // checked, and values absent from items are skipped. For items [A, B, C] and selected
        // "C,A", rows 2 and 0 end up checked.
        if(selected!=null && !selected.equals("")){
            // 选择选中的值
            String[] split = selected.split(",");
            for(int i=0; i<split.length;++i){
                String s = split[i];
                int selIndex = items.indexOf(s);
                if(selIndex >= 0){
                    listview.setItemChecked(selIndex,true);
                }
            }
        }
    }

    @OnClick(R.id.confirm_btn)
    public void onConfirm() {
        // The array can hold positions that were checked and then unchecked, with the value false,
        // hence the test below. Its keys run in ascending order, so the result follows list order,
        // not the order of the original selection.
        SparseBooleanArray sparseBooleanArray = listview.getCheckedItemPositions();
        String selectStrs ="";
        for(int i=0; i<sparseBooleanArray.size();++i){
            if(sparseBooleanArray.valueAt(i) == true){
                selectStrs +=items.get(sparseBooleanArray.keyAt(i))+",";
            }
        }
        // Strips the single trailing separator, so checked rows 0 and 2 of [A, B, C] give "A,C".
        // With nothing checked the result stays empty.
        if(selectStrs.endsWith(",")){
            selectStrs = selectStrs.substring(0,selectStrs.length()-1);
        }

        if(onFragmentListener!=null){
            onFragmentListener.onSelect(selectStrs);
        }

        FragmentUtil.popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the list reference set by the binder now that the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }
}
