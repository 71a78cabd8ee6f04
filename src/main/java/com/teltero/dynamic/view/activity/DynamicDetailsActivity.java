/*
 * Shows the details screen for one post: the post arrives as JSON in the
 * "SIYA_DYNAMIC_DETAILS_KEY" intent extra, is parsed once into the post field, and decides whether
 * a picture or a video detail fragment is built by router path and hosted in the details frame
 * layout. The bottom bar binds like, talk, more and collect views, each storing either the post id
 * or a JSON copy of the post as its view tag for one shared click listener that forwards to the
 * injected presenter. Every resume asks the presenter for fresh details. The load and error
 * callbacks then refresh follow state, talk colours and collect visibility, while toggleLike flips
 * the like locally.
 */
package com.teltero.dynamic.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.utils.ConvertUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.dynamic.DynamicChangeEntity;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.dynamic.R;
import com.teltero.dynamic.R2;
import com.teltero.dynamic.clicklisten.DynamicDetailsActClickRestriction;
import com.teltero.dynamic.contract.DynamicDetailsActContract;
import com.teltero.src.widget.TELTEROFrameLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import javax.inject.Inject;

import navigation.RouterNavigator;
import presenters.DynamicDetailsPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

@Route(path = "/dynamic_details/teltero/activity/")
@SuppressLint("NonConstantResourceId")
public class DynamicDetailsActivity extends DynamicDetailsActContract.View {
    /**
     * Supplied through inject(), then handed to the shared click listener in initOnClicked, so
     * injection must happen before click setup.
     */
    @Inject
    protected DynamicDetailsPresenter presenter;

    //state
    private DynamicListEntity.RowsDTO post;
    /**
     * Built on the first initFragment call and returned unchanged on later calls, so the host
     * never gets a second detail fragment for the same screen.
     */
    private BaseFragment fragment;

    /**
     * These fields are assigned directly by DynamicDetailsActivity_ViewBinding from the same
     * package, so they must stay non-private.
     */
    @BindView(R2.id.dynamic_details_more_tv)
    TELTEROTextView dynamicDetailsMoreTv;

    @BindView(R2.id.dynamic_details_like_img)
    TELTEROImageView dynamicDetailsLikeImg;
    @BindView(R2.id.dynamic_details_like_tv)
    TELTEROTextView dynamicDetailsLikeTv;
    @BindView(R2.id.dynamic_details_like_layout)
    LinearLayout dynamicDetailsLikeLayout;
    @BindView(R2.id.dynamic_details_talk_img)
    TELTEROImageView dynamicDetailsTalkImg;
    @BindView(R2.id.dynamic_details_talk_tv)
    TELTEROShadeTextView dynamicDetailsTalkTv;
    @BindView(R2.id.dynamic_details_talk_layout)
    LinearLayout dynamicDetailsTalkLayout;
    @BindView(R2.id.dynamic_details_layout)
    TELTEROFrameLayout dynamicDetailsLayout;
    @BindView(R2.id.dynamic_details_base_layout)
    RelativeLayout dynamicDetailsBaseLayout;
    @BindView(R2.id.dynamic_details_collect_img)
    TELTEROImageView dynamicDetailsCollectImg;
    @BindView(R2.id.dynamic_details_collect_tv)
    TELTEROTextView dynamicDetailsCollectTv;
    @BindView(R2.id.dynamic_details_collect_layout)
    LinearLayout dynamicDetailsCollectLayout;

    /**
     * The more button is hidden only for the user's own type-1 post that has been collected at
     * least once. A postType or collectCount that does not parse as an integer counts as 0.
     */
    private void updateMoreVisibility() {
        if (post.getMine()) {
            if (ConvertUtils.parseIntOrZero(post.getPostType()) == 1 && ConvertUtils.parseIntOrZero(post.getCollectCount()) > 0) {
                dynamicDetailsMoreTv.setVisibility(View.GONE);
            } else {
                dynamicDetailsMoreTv.setVisibility(View.VISIBLE);
            }
        } else {
            dynamicDetailsMoreTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the talk icon and the talkThis flag, then stores a JSON copy of the post as the
     * layout's tag. Because the flag is set before serialising, the tag carries the decision. Type
     * "2" posts are always talkable and get the chapter icon. Other posts need non-empty content
     * and a true canTalk, otherwise the "un talk" icon is shown with talkThis false.
     */
    private void bindTalkView(DynamicListEntity.RowsDTO rowsDto, TELTEROImageView talkImg, TELTEROTextView talkTv, LinearLayout talkLayout) {
        if ("2".equals(rowsDto.getPostType())) {
            Glide.with(talkImg.getContext()).load(R.mipmap.dynamic_ic_details_chapter).into(talkImg);
            rowsDto.setTalkThis(true);
            talkLayout.setTag(GsonTools.getInstance().toJson(rowsDto));
        } else {
            if (!TextUtils.isEmpty(rowsDto.getContent()) && canTalk()) {
                rowsDto.setTalkThis(true);
                Glide.with(talkImg.getContext()).load(R.mipmap.dynamic_ic_talked_arrows_new).into(talkImg);
                talkLayout.setTag(GsonTools.getInstance().toJson(rowsDto));
            } else {
                Glide.with(talkImg.getContext()).load(R.mipmap.dynamic_ic_un_talk).into(talkImg);
                rowsDto.setTalkThis(false);
                talkLayout.setTag(GsonTools.getInstance().toJson(rowsDto));
            }
        }
    }

    // Own posts and public posts are always open; visibility 1 requires following the author
    private boolean canTalk() {
        if (post.getMine()) {
            return true;
        } else if (post.getVisibility() == 0) {
            return true;
        } else if (post.getVisibility() == 1) {
            if (post.getHasFollowed()) {
                return true;
            } else {
                return false;
            }
        } else if (post.getVisibility() == 2) {
            return false;
        }
        return false;
    }

    /**
     * Resets the shared like-change holder in VariableConfig, then chooses the detail fragment. If
     * the first multimedia detail has a frame URL, the video route is used. If it has none, the
     * picture route is used. A null or empty detail list defers to createFragmentForMedia.
     */
    private BaseFragment createDetailFragment() {
        VariableConfig.CHANGE_POST_DETAIL_LIKE = new DynamicChangeEntity();
        if (post.getMultimediaDetails() == null) {
            //显示文本 图片
            return createFragmentForMedia(post);
        } else if (post.getMultimediaDetails().size() == 0) {
            //显示文本
            return createFragmentForMedia(post);
        } else if (!TextUtils.isEmpty(post.getMultimediaDetails().get(0).getFrameUrl())) {
            //显示视频
            dynamicDetailsBaseLayout.setBackgroundColor(getResources().getColor(R.color.black_background_color));
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0009瞬间页，点击卡片-发起跳转至视频样式详情页");
            // Passes the raw JSON extra through unchanged, so the fragment parses the same post
            // the activity did.
            return (BaseFragment) RouterNavigator.router().build("/dynamic_details_voice/teltero/fragment/").withString("SIYA_DYNAMIC_DETAILS_KEY", getIntent().getStringExtra("SIYA_DYNAMIC_DETAILS_KEY")).navigate();

        } else {
            //图片
            dynamicDetailsBaseLayout.setBackgroundColor(getResources().getColor(R.color.black_background_color));
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0008瞬间页，点击卡片-发起跳转至图文样式详情页");
            return (BaseFragment) RouterNavigator.router().build("/dynamic_details_pic/teltero/fragment/").withString("SIYA_DYNAMIC_DETAILS_KEY", getIntent().getStringExtra("SIYA_DYNAMIC_DETAILS_KEY")).navigate();
        }
    }

    private void bindPostTag(DynamicListEntity.RowsDTO rowsDto, TELTEROTextView moreTv) {
        moreTv.setTag(GsonTools.getInstance().toJson(rowsDto));
    }

    /**
     * Chooses the route from the plain URL list. A null or empty list goes to the picture route.
     * Otherwise only the first URL is tested: if IsVoiceTools accepts it, the video route is used,
     * and if not, the picture route. Every branch paints the base layout black and sends the
     * matching analytics event before navigating.
     */
    private BaseFragment createFragmentForMedia(DynamicListEntity.RowsDTO post) {

        if (post.getMultimediaUrls() == null) {
            //图片
            dynamicDetailsBaseLayout.setBackgroundColor(getResources().getColor(R.color.black_background_color));
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0008瞬间页，点击卡片-发起跳转至图文样式详情页");
            return (BaseFragment) RouterNavigator.router().build("/dynamic_details_pic/teltero/fragment/").withString("SIYA_DYNAMIC_DETAILS_KEY", getIntent().getStringExtra("SIYA_DYNAMIC_DETAILS_KEY")).navigate();
        } else if (post.getMultimediaUrls().size() == 0) {
            //图片
            dynamicDetailsBaseLayout.setBackgroundColor(getResources().getColor(R.color.black_background_color));
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0008瞬间页，点击卡片-发起跳转至图文样式详情页");
            return (BaseFragment) RouterNavigator.router().build("/dynamic_details_pic/teltero/fragment/").withString("SIYA_DYNAMIC_DETAILS_KEY", getIntent().getStringExtra("SIYA_DYNAMIC_DETAILS_KEY")).navigate();
        } else {
            String url = post.getMultimediaUrls().get(0);
            if (IsVoiceTools.getIsVoiceTools().isVoice(url)) {
                //视频
                dynamicDetailsBaseLayout.setBackgroundColor(getResources().getColor(R.color.black_background_color));
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0009瞬间页，点击卡片-发起跳转至视频样式详情页");
                return (BaseFragment) RouterNavigator.router().build("/dynamic_details_voice/teltero/fragment/").withString("SIYA_DYNAMIC_DETAILS_KEY", getIntent().getStringExtra("SIYA_DYNAMIC_DETAILS_KEY")).navigate();
            } else {
                //图片
                dynamicDetailsBaseLayout.setBackgroundColor(getResources().getColor(R.color.black_background_color));
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0008瞬间页，点击卡片-发起跳转至图文样式详情页");
                return (BaseFragment) RouterNavigator.router().build("/dynamic_details_pic/teltero/fragment/").withString("SIYA_DYNAMIC_DETAILS_KEY", getIntent().getStringExtra("SIYA_DYNAMIC_DETAILS_KEY")).navigate();
            }
        }
    }

    /**
     * Unlike the other tags, the like layout stores only the post id rather than a JSON copy of
     * the post.
     */
    private void bindLikeView(DynamicListEntity.RowsDTO dto, TELTEROImageView likeImg, LinearLayout likeLayout, TELTEROTextView likeTv) {
        Glide.with(likeImg.getContext()).load(dto.getLike() ? R.mipmap.dynamic_ic_liked : R.mipmap.dynamic_ic_un_like).into(likeImg);
        likeTv.setText(dto.getLikeCount() + "");
        likeLayout.setTag(dto.getPostId());
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public BaseFragment initFragment() {
        // Every other method dereferences post, which is only set here, so initFragment must run
        // before initView, onResume or the callbacks.
        if (post == null) {
            post = GsonTools.getInstance().fromJson(getIntent().getStringExtra("SIYA_DYNAMIC_DETAILS_KEY"), DynamicListEntity.RowsDTO.class);
        }
        if (fragment == null) {
            fragment = createDetailFragment();
        }

        return fragment;
    }

    @Override
    public int initFragmentId() {
        return R.id.dynamic_details_layout;
    }

    @Override
    protected void initOnClicked() {
        // The listener is a single shared instance, so the presenter is set on it before any of
        // the four views can deliver a click.
        DynamicDetailsActClickRestriction.getInstance().initPresenter(presenter);
        dynamicDetailsLikeLayout.setOnClickListener(DynamicDetailsActClickRestriction.getInstance());
        dynamicDetailsTalkLayout.setOnClickListener(DynamicDetailsActClickRestriction.getInstance());
        dynamicDetailsMoreTv.setOnClickListener(DynamicDetailsActClickRestriction.getInstance());
        dynamicDetailsCollectImg.setOnClickListener(DynamicDetailsActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        // Serialised after initFragment parsed the post, so the collect click sees the same data
        // as the other tags.
        dynamicDetailsCollectImg.setTag(GsonTools.getInstance().toJson(post));
        bindLikeView(post, dynamicDetailsLikeImg, dynamicDetailsLikeLayout, dynamicDetailsLikeTv);
        bindTalkView(post, dynamicDetailsTalkImg, dynamicDetailsTalkTv, dynamicDetailsTalkLayout);
        bindPostTag(post, dynamicDetailsMoreTv);
        updateMoreVisibility();
        // Only type "1" shows the collect layout here. An empty or null type hides it.
        // onDetailsLoaded may later change this from server data.
        if (!TextUtils.isEmpty(post.getPostType())) {
            dynamicDetailsCollectLayout.setVisibility(post.getPostType().equals("1") ? View.VISIBLE : View.GONE);
        } else {
            dynamicDetailsCollectLayout.setVisibility(View.GONE);
        }
        dynamicDetailsCollectTv.setText(post.getCollectCount());
    }

    @Override
    public void inject(ActivityComponent fragmentComponent) {
        fragmentComponent.injectInto(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.dynamic_details_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning to the screen refetches follow
        // state and counts.
        presenter.requestDetails(post.getPostId());
    }

    @Override
    public DynamicListEntity.RowsDTO getRowsDto() {
        return post;
    }

    @Override
    public void onDetailsLoaded(HttpResponseBean<DynamicPostDetailsEntity> response) {
        super.onDetailsLoaded(response);
        // Follow state is copied before the collect tag is re-serialised, so the tag reflects the
        // server's answer. canTalk below also depends on it.
        if (response.getData() != null) {
            post.setHasFollowed(response.getData().getHasFollowed());
        }
        dynamicDetailsCollectImg.setTag(GsonTools.getInstance().toJson(post));
        // When there is no data, or the chat count is null or 0, the talk text and collect layout
        // keep whatever initView set.
        if (response.getData() == null) {
            return;
        }
        if (response.getData().getChatCount() == null) {
            return;
        }
        if (response.getData().getChatCount() == 0) {
            return;
        }
        // Switches the talk text to explicit colours. The first pair is used when content exists
        // and canTalk passes, the grey pair otherwise.
        dynamicDetailsTalkTv.setDraw(false);
        if (!TextUtils.isEmpty(post.getContent()) && canTalk()) {
            dynamicDetailsTalkTv.setTextColor(new int[]{0xFFB389FE, 0xFFA0C2FD});
        } else {
            dynamicDetailsTalkTv.setTextColor(new int[]{0xff999999, 0xff999999});
        }

        if ("2".equals(response.getData().getPostType())) {
            response.getData().getChapter();
        }

        // The server's type overrides the initial collect visibility. "0" hides the layout and "1"
        // shows it. "2" shows it only when the chapter's availableType is "2". Any other non-empty
        // type leaves the current visibility as it is.
        if (!TextUtils.isEmpty(response.getData().getPostType())) {
            switch (response.getData().getPostType()) {
                case "0":
                    dynamicDetailsCollectLayout.setVisibility(View.GONE);
                    break;
                case "1":
                    dynamicDetailsCollectLayout.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    if (response.getData().getChapter().getAvailableType().equals("2")) {
                        dynamicDetailsCollectLayout.setVisibility(View.VISIBLE);
                    } else {
                        dynamicDetailsCollectLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            dynamicDetailsCollectLayout.setVisibility(View.GONE);
        }
        dynamicDetailsCollectTv.setText(response.getData().getCollectCount());
    }

    // Toggles the like state locally and refreshes the like views
    @Override
    public void toggleLike(LinearLayout layout) {
        // Example: like false with count 5 becomes like true with count 6, and toggling again
        // gives false and 5. A null count is left null, and only the icon changes.
        post.setLike(!post.getLike());
        if (post.getLikeCount() != null) {
            post.setLikeCount(post.getLike() ? post.getLikeCount() + 1 : post.getLikeCount() - 1);
        }
        bindLikeView(post, dynamicDetailsLikeImg, dynamicDetailsLikeLayout, dynamicDetailsLikeTv);
    }

    @Override
    public void onDetailsError(int code) {
        super.onDetailsError(code);
        // The error code is stored as the post's visibility. The more tag is then re-serialised
        // and its visibility recomputed, so the click listener sees the new value. The talk view
        // is not rebound here.
        post.setVisibility(code);
        bindPostTag(post, dynamicDetailsMoreTv);
        updateMoreVisibility();
    }

    @Override
    public DynamicDetailsPresenter getPresenter() {
        return presenter;
    }
}
