// Stand-in for AddressSelector (com.smarttop.library): province / city / district tabs over a list, from a small built-in region list.
// The built-in list has no street level, so the street handed on is always null.
package com.smarttop.library.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector extends LinearLayout {
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    /** "province|city:district,district;city:district,..." */
    private static final String[] REGIONS = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市|上海市:黄浦区,徐汇区,静安区,浦东新区",
            "广东省|广州市:天河区,越秀区,海珠区,白云区;深圳市:福田区,罗湖区,南山区,宝安区;东莞市:莞城区,南城区",
            "浙江省|杭州市:上城区,西湖区,滨江区;宁波市:海曙区,江北区,鄞州区",
            "江苏省|南京市:玄武区,秦淮区,鼓楼区;苏州市:姑苏区,吴中区,工业园区",
            "四川省|成都市:锦江区,青羊区,武侯区,成华区"};

    OnAddressSelectedListener addressListener;
    OnDialogCloseListener closeListener;
    float textSize = 14;
    int indicatorColor = 0xFFFF9800;
    int selectedColor = 0xFFFF9800;
    int unselectedColor = 0xFF333333;

    private final TextView[] tabs = new TextView[3];
    private final View[] marks = new View[3];
    private final ArrayAdapter<String> adapter;
    private final String[] picked = new String[3];
    private int level;

    public AddressSelector(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout tabRow = new LinearLayout(context);
        LinearLayout markRow = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int tabLevel = i;
            tabs[i] = new TextView(context);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(0, pad, 0, pad);
            tabs[i].setOnClickListener(v -> {
                if (tabLevel <= level) show(tabLevel);
            });
            tabRow.addView(tabs[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            marks[i] = new View(context);
            markRow.addView(marks[i], new LayoutParams(0, pad / 4, 1));
        }
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> closeListener.dialogclose());
        tabRow.addView(close);
        addView(tabRow);
        addView(markRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(adapter.getItem(position)));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (300 * getResources().getDisplayMetrics().density)));
        show(0);
    }

    private void pick(String name) {
        picked[level] = name;
        if (level < 2) {
            show(level + 1);
            return;
        }
        Province province = new Province();
        province.name = picked[0];
        City city = new City();
        city.name = picked[1];
        County county = new County();
        county.name = picked[2];
        addressListener.onAddressSelected(province, city, county, null);
    }

    /** Shows the choices of one level; picks below it are cleared. */
    void show(int newLevel) {
        level = newLevel;
        for (int i = newLevel + 1; i < 3; i++) picked[i] = null;
        adapter.clear();
        adapter.addAll(choices());
        for (int i = 0; i < 3; i++) {
            tabs[i].setText(i == level ? "请选择" : picked[i] == null ? "" : picked[i]);
            tabs[i].setTextSize(textSize);
            tabs[i].setTextColor(i == level ? selectedColor : unselectedColor);
            marks[i].setBackgroundColor(i == level ? indicatorColor : 0);
        }
    }

    private List<String> choices() {
        List<String> names = new ArrayList<>();
        for (String region : REGIONS) {
            String[] provinceSplit = region.split("\\|");
            if (level == 0) {
                names.add(provinceSplit[0]);
                continue;
            }
            if (!provinceSplit[0].equals(picked[0])) continue;
            for (String city : provinceSplit[1].split(";")) {
                String[] citySplit = city.split(":");
                if (level == 1) names.add(citySplit[0]);
                else if (citySplit[0].equals(picked[1])) for (String county : citySplit[1].split(",")) names.add(county);
            }
        }
        return names;
    }

    int color(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }
}
