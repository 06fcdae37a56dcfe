/*
 * Collects a delivery address in six text fields and saves it to the server. When the "address"
 * extra holds a saved address, the fields are prefilled and the save updates that address by its
 * id; otherwise the save creates a new one. Input is trimmed and checked before the login check
 * and the request. A successful save returns RESULT_OK and closes the screen.
 */
package com.raltavo.youxuan.my;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.bean.OrderInfoBean;
import com.raltavo.youxuan.bean.PersionInfoBean;
import com.raltavo.youxuan.net.RetriftCallBack;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import retrofit2.Call;

/**
 * Adds a delivery address, or edits the one in the "address" extra.
 */
public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.et_address_receiver)
    EditText etReceiver;
    @BindView(R.id.et_address_mobile)
    EditText etMobile;
    @BindView(R.id.et_address_province)
    EditText etProvince;
    @BindView(R.id.et_address_city)
    EditText etCity;
    @BindView(R.id.et_address_town)
    EditText etTown;
    @BindView(R.id.et_address_detail)
    EditText etDetail;
    /**
     * Null when adding; otherwise the address being edited, whose id selects the update call.
     */
    private PersionInfoBean.EntityBean.UserAddressListBean address;

    @Override
    protected int getContentId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        setTitle("收货地址", title);
        setBack(ivBack);
        address = (PersionInfoBean.EntityBean.UserAddressListBean) getIntent().getSerializableExtra("address");
        if (address != null) {
            etReceiver.setText(address.getReceiver());
            etMobile.setText(address.getMobile());
            etProvince.setText(address.getProvinceStr());
            etCity.setText(address.getCityStr());
            etTown.setText(address.getTownStr());
            etDetail.setText(address.getAddress());
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.tv_address_save)
    public void onClick() {
        String receiver = etReceiver.getText().toString().trim(), mobile = etMobile.getText().toString().trim();
        String province = etProvince.getText().toString().trim(), city = etCity.getText().toString().trim();
        String town = etTown.getText().toString().trim(), detail = etDetail.getText().toString().trim();
        // Town is the only optional field; the mobile number is checked separately below.
        if (TextUtils.isEmpty(receiver) || TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(detail)) {
            ToastUtils.showToast(this, "请填写完整的收货信息");
            return;
        }
        // Checked after the completeness test, so an empty form gets the completeness message
        // first.
        if (!ToolUtils.isMobileNO(mobile)) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return;
        }
        // When loginActivity() returns true the save stops here, before the user id is read.
        if (loginActivity()) {
            return;
        }
        // The stored user id must be numeric; parseLong throws otherwise.
        long userId = Long.parseLong(UserUtils.userId());
        Call<OrderInfoBean> call = address == null
                ? iRetrofit.addAddressNoId(userId, receiver, mobile, province, city, town, detail)
                : iRetrofit.addAddress(userId, receiver, mobile, province, city, town, detail, address.getId());
        call.enqueue(new RetriftCallBack<OrderInfoBean>() {
            @Override
            public void onSucess(OrderInfoBean body) {
                ToastUtils.showToast(EditAddressActivity.this, "保存成功");
                // RESULT_OK tells the starting screen that a save happened; on an error the form
                // stays open for another try.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(EditAddressActivity.this, error);
            }
        });
    }
}
