/*
 * Shows a member's profile card: avatar, nickname, title, description, QR code image and answer
 * count, all read from a profile object passed in the opening intent under DATA_PROFILE. The
 * profile is read in handleIntentData and drawn in initView. When no profile was passed, the
 * screen closes itself instead of showing empty views.
 */
package com.valrorio.app.module.mine.ui;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserProfileData;
import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class MineQRCodeFragment extends BaseFragment
{

	/**
	 * Intent extra key under which callers put the profile object that this screen displays.
	 */
	public static final String DATA_PROFILE = "profileData";
	private MResMemberUserProfileData mProfileData;

	@Override
	public int getLayoutId()
	{
		return R.layout.mine_qr_code_fragment;
	}

	@Override
	protected boolean hasTitleView()
	{
		return true;
	}

	@Override
	protected TitleView initTitleView()
	{
		return (TitleView) getView().findViewById(R.id.common_title);
	}

	@Override
	protected void handleIntentData(Intent intent)
	{
		super.handleIntentData(intent);
		mProfileData = new IntentUtil(intent).getObject(DATA_PROFILE, MResMemberUserProfileData.class);
	}

	@Override
	protected void initData()
	{

	}

	@Override
	protected void initView()
	{
		// Without a profile there is nothing to show, so the screen is closed rather than left
		// blank.
		if (mProfileData != null)
		{
			GlideUtil.loadHeadIconDefault(getContext(), mProfileData.getHeadImgUrl(), (ImageView) getViews(R.id.mine_img_icon));
			setViewText(mProfileData.getNickName(), new int[] { R.id.mine_tv_name });
			setViewText(mProfileData.getTitle(), new int[] { R.id.mine_tv_title });
			setViewText(mProfileData.getDesc(), new int[] { R.id.mine_tv_desc });
			Glide.with(getActivity()).load(mProfileData.getQrCodeUrl()).into((ImageView) getViews(R.id.mine_img_qr));
			setViewText(String.format("我已回答了%d个问题", mProfileData.getAnswerCount()), new int[] { R.id.mine_tv_answer_count });
		} else
		{
			finish();
		}
	}

	@Override
	protected void setEvent()
	{

	}
}
