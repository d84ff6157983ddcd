/*
 * Shows one FAQ question with its answer and, below it, the other questions of the same category.
 * FAQActivity passes the selected item as "obj" and its whole category as JSON under "data_json".
 * Tapping a related question makes it the selected item, shows it, and rebuilds the list from the
 * same JSON. The earlier question reappears in the list and the new one drops out.
 */
package com.obberex.app.bric.activity.faq;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.beanlib.net.os_user.FAQBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.LayoutFaqDetailBinding;
import com.obberex.app.bric.tools.QuickAdapter;

import java.util.ArrayList;

public class FAQDetailActivity extends AppBaseActivity {

    public LayoutFaqDetailBinding binding;

    /**
     * Kept so the related list can be rebuilt from the full category after each tap.
     */
    public String dataJson;
    public ArrayList<FAQBean.FAQItemBean> relatedItems;
    public QuickAdapter<FAQBean.FAQItemBean> relatedAdapter;
    /**
     * The question currently shown; loadRelatedItems leaves it out of the list.
     */
    public FAQBean.FAQItemBean selectedItem;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_faq_detail;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        binding = (LayoutFaqDetailBinding) this.dataBinding;
        // Without extras no question is shown, and dataJson stays null, so loadRelatedItems
        // returns and the list stays empty.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            dataJson = bundle.getString("data_json", "");
            selectedItem = (FAQBean.FAQItemBean) bundle.getSerializable("obj");
            showQuestionAndAnswer(selectedItem);
        }
        // Created before the adapter that wraps it and before the first loadRelatedItems call.
        relatedItems = new ArrayList<>();
        relatedAdapter = new QuickAdapter<FAQBean.FAQItemBean>(relatedItems) {
            @Override
            public int getLayoutRes() {
                return R.layout.view_faq_detail_item;
            }

            @Override
            public void bindItem(VH itemHolder, FAQBean.FAQItemBean faqItemBean, int i) {
                if (faqItemBean != null) {
                    setTouchEffectViews(itemHolder.itemView);
                    itemHolder.setText(R.id.tv_faq_solution, faqItemBean.question);
                    setTouchEffect(itemHolder.itemView);
                }
            }

            @Override
            public void onItemClick(FAQBean.FAQItemBean faqItemBean, int position) {
                // selectedItem is updated before loadRelatedItems because the exclusion test reads
                // it.
                selectedItem = faqItemBean;
                showQuestionAndAnswer(faqItemBean);
                loadRelatedItems(dataJson);
            }
        };
        binding.recycleDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleDetail.setAdapter(relatedAdapter);
        loadRelatedItems(dataJson);
    }

    @Override
    public final void initView2() {
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
    }

    @Override
    public final void initEvent() {
        // Any exception while setting up the title bar is caught and ignored.
        try {
            binding.titleBar.tvBack.setOnClickListener(this);
            binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_faq));
        } catch (Exception e) {
        }
    }

    public final void showQuestionAndAnswer(FAQBean.FAQItemBean itemBean) {
        // An empty question or answer leaves the previous text in place. Example: tapping a
        // related item with an empty answer keeps showing the earlier answer under the new
        // question.
        if (itemBean != null) {
            String question = itemBean.question;
            if (!TextUtils.isEmpty(question)) {
                binding.tvQuestion.setText(question);
            }
            String answer = itemBean.answer;
            if (!TextUtils.isEmpty(answer)) {
                binding.tvAns.setText(answer);
            }
        }
    }

    // Lists the other questions of the same category, excluding the selected one
    public final void loadRelatedItems(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (selectedItem == null) {
            return;
        }
        // The JSON is parsed again on each call.
        FAQBean faqBean = GsonUtil.fromJson(json, FAQBean.class);
        if (relatedItems == null) {
            relatedItems = new ArrayList<>();
        }
        relatedItems.clear();
        // Related items are matched by question text. Every entry whose question equals the
        // selected one is dropped, and entries with an empty question are skipped. Example: a
        // category of five distinct questions gives four rows.
        for (FAQBean.FAQItemBean itemBean : faqBean.faqList) {
            String quet = itemBean.question;
            if (!TextUtils.isEmpty(quet)) {
                if (!quet.equals(selectedItem.question)) {
                    relatedItems.add(itemBean);
                }
            }
        }
        relatedAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }
}
