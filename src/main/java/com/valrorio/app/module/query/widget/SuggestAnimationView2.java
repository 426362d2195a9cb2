/*
 * Plays a suggestion animation: two background images pulse in a loop while one label per data
 * string appears at a random spot outside the background and moves to the centre of the root, and
 * each arrival pops the centre count and raises its number. The root and background bounds are
 * read once on the first layout, and a startAnimation call made before both exist is held in
 * mPendingStart and re-run by the layout callbacks. Labels are started 200 ms apart from a worker
 * thread, with their animations posted to mHandler. When the arrival count equals the data size,
 * the listener's end() runs and isStart is cleared, so the pulse loop stops after its current
 * cycle.
 */
package com.valrorio.app.module.query.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Description: 建议动画2。
 */

public class SuggestAnimationView2 extends RelativeLayout implements AnimationControl {
    /** 日志输出tag标记。 */
    public static final String TAG = SuggestAnimationView2.class.getSimpleName();

    /** 背景图1。 */
    private ImageView mImgBg1;

    /** 背景图2。 */
    private ImageView mImgBg2;

    /** view root布局。 */
    private ViewGroup mRoot;

    /** 累计数量显示。 */
    private TextView mTvCount;

    /** 背景缩放动画集合。 */
    private AnimatorSet mAnimatorSetBgScale;

    /** count动画集合。 */
    private AnimatorSet mAnimatorSetCount;

    /** 是否进入已动画进行中。 */
    private boolean isStart;

    /** 动画，Label追逐次数（一次追逐，表示动画执行了一次数量添加）。 */
    private int mCount = 0;

    /** 动画完毕后，view上要显示的目标值。 */
    private int mValue = 0;

    /** Root布局的界面范围[left, top, right, bottom]。 */
    private List<Integer> mRootArea;

    /** Bg区域的界面范围[left, top, right, bottom]。 */
    private List<Integer> mBgArea;

    /** 布局测量完成前请求的动画，待测量后开始。 */
    private boolean mPendingStart;

    /** 全部动画标签。 */
    private List<AnimLabel> mAnimLabels;

    /** 进行动画的数据源。 */
    private List<String> mDatas = new ArrayList<>();

    /** 总数量，不设置时可为0，动画结束后，数量后每次加1. */
    private int mTotalCount = 0;

    /** 窄运动效果动画持续时间，单位：毫秒。 */
    private long mDurationBgNarrow;

    /** 扩大运动效果动画持续时间，单位：毫秒。 */
    private long mDurationBgEnlarge;

    /** 中心添加数量动画效果的持续时间，单位：毫秒。 */
    private long mDurationCenterCount;

    /** 单个标签动画持续时间，单位：毫秒。 */
    private long mDurationLabelAnimation;

    /** Handle发送post请求。 */
    private Handler mHandler = new Handler();

    /**
     * Told end() once every label has reached the centre and the last pop has finished; may be
     * null.
     */
    private AnimationListener mViewAnimationListener;

    /**
     * The steps run in this order because initView shows mValue, initAnimation needs the views and
     * the durations, and setEvent attaches listeners to the animator sets that initAnimation
     * builds.
     */
    public SuggestAnimationView2(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        isStart = false;

        View view = View.inflate(context, R.layout.query_suggest_animation_view, this);

        initData();

        initView(view);

        initAnimation();

        setEvent();

    }

    /**
     * Delegates to the two-argument constructor with null attributes.
     */
    public SuggestAnimationView2(final Context context) {
        this(context, null);
    }

    /**
     * Delegates with defStyleAttr 0.
     */
    public SuggestAnimationView2(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The area lists stay empty until the first layout fills them. The durations feed the
     * animators, so this must run before initAnimation.
     */
    private void initData() {
        mRootArea = new ArrayList<>(4);
        mBgArea = new ArrayList<>(4);
        mAnimLabels = new ArrayList<>();

        mDurationBgNarrow = 400;
        mDurationBgEnlarge = 100;
        mDurationCenterCount = 200;
        mDurationLabelAnimation = 600;
    }

    private void initView(View view) {
        mImgBg1 = (ImageView) findViewById(R.id.img_bg1);
        mImgBg2 = (ImageView) findViewById(R.id.img_bg2);
        mRoot = (ViewGroup) findViewById(R.id.root);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mTvCount.setText(String.valueOf(mValue));
    }

    private void initAnimation() {
        initBgAnimation();
        initCenterCountAnimation();
    }

    private void initBgAnimation() {
        // 窄效果
        setBgNarrowAnimation();
    }

    /**
     * Builds one pulse cycle: both images shrink to 80% over 400 ms, then grow back to full size
     * over 100 ms, making 500 ms per cycle.
     */
    private void setBgNarrowAnimation() {
        ObjectAnimator bg1NarrowX = ObjectAnimator.ofFloat(mImgBg1, "scaleX", 1.0f, 0.8f);
        bg1NarrowX.setDuration(mDurationBgNarrow);

        ObjectAnimator bg1NarrowY = ObjectAnimator.ofFloat(mImgBg1, "scaleY", 1.0f, 0.8f);
        bg1NarrowY.setDuration(mDurationBgNarrow);

        ObjectAnimator bg2NarrowX = ObjectAnimator.ofFloat(mImgBg2, "scaleX", 1.0f, 0.8f);
        bg2NarrowX.setDuration(mDurationBgNarrow);

        ObjectAnimator bg2NarrowY = ObjectAnimator.ofFloat(mImgBg2, "scaleY", 1.0f, 0.8f);
        bg2NarrowY.setDuration(mDurationBgNarrow);


        ObjectAnimator bg1EnlargeX = ObjectAnimator.ofFloat(mImgBg1, "scaleX", 0.8f, 1.0f);
        bg1EnlargeX.setDuration(mDurationBgEnlarge);

        ObjectAnimator bg1Enlargey = ObjectAnimator.ofFloat(mImgBg1, "scaleY", 0.8f, 1.0f);
        bg1Enlargey.setDuration(mDurationBgEnlarge);

        ObjectAnimator bg2EnlargeX = ObjectAnimator.ofFloat(mImgBg2, "scaleX", 0.8f, 1.0f);
        bg2EnlargeX.setDuration(mDurationBgEnlarge);

        ObjectAnimator bg2Enlargey = ObjectAnimator.ofFloat(mImgBg2, "scaleY", 0.8f, 1.0f);
        bg2Enlargey.setDuration(mDurationBgEnlarge);


        mAnimatorSetBgScale = new AnimatorSet();
        mAnimatorSetBgScale.play(bg1NarrowX).with(bg1NarrowY).with(bg2NarrowX).with(bg2NarrowY);
        // Chaining bg1NarrowX before bg1EnlargeX makes the whole enlarge group wait until the
        // narrow group has finished.
        mAnimatorSetBgScale.play(bg1NarrowX).before(bg1EnlargeX);
        mAnimatorSetBgScale.play(bg1EnlargeX).with(bg1Enlargey).with(bg2EnlargeX).with(bg2Enlargey);
    }

    /**
     * Each arrival makes the count text jump to 130% and settle back to normal size over 200 ms.
     */
    private void initCenterCountAnimation() {
        ObjectAnimator countScaleX = ObjectAnimator.ofFloat(mTvCount, "scaleX", 1.3f, 1.0f);
        ObjectAnimator countScaleY = ObjectAnimator.ofFloat(mTvCount, "scaleY", 1.3f, 1.0f);

        mAnimatorSetCount = new AnimatorSet();
        mAnimatorSetCount.play(countScaleX).with(countScaleY);
        mAnimatorSetCount.setDuration(mDurationCenterCount);
    }

    private void setEvent() {
        getRootViewSize();
        getBgViewSize();

        // 缩放动画是重复进行的
        mAnimatorSetBgScale.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 标记为true，表示重复执行
                if (isStart) {
                    // Restarting the set from its own end listener is what makes the loop. Once
                    // isStart is false, the current cycle ends and nothing restarts it.
                    mAnimatorSetBgScale.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Puts both images back at full size so that a cancelled pulse does not leave them
                // shrunk.
                mImgBg1.setScaleX(1);
                mImgBg1.setScaleY(1);
                mImgBg2.setScaleX(1);
                mImgBg2.setScaleY(1);
            }
        });


        // 动画次数达到数据源数量时，结束动画
        mAnimatorSetCount.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // startLabelAnimation raises mCount right after restarting this set, so this check
                // passes when the pop that follows the last arrival ends. With 3 data strings, the
                // third arrival sets mCount to 3 and the finish is reported 200 ms later.
                if (mCount == mDatas.size()) {
                    if (mViewAnimationListener != null) {
                        mViewAnimationListener.end();
                    }
                    bgAnimationStop();
                }

                super.onAnimationEnd(animation);
            }
        });
    }

    /** 获取Root布局的界面范围[left, top, right, bottom]。 */
    private void getRootViewSize() {
        // Root布局范围
        ViewTreeObserver rootObs = mRoot.getViewTreeObserver();
        // Removed after the first layout so the area is added only once. Until then mRootArea is
        // empty, and a start asked for before then waits for it.
        rootObs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // removeOnGlobalLayoutListener exists from API 16 onward, hence the annotation.
            @RequiresApi(api = 16)
            @Override
            public void onGlobalLayout() {
                Log.d(TAG, "onGlobalLayout");

                Log.d(TAG, "root_width:" + mRoot.getWidth() + ", height:" + mRoot.getHeight());
                Log.d(TAG, "root_x:" + mRoot.getX() + ", y:" + mRoot.getY());

                mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Stored as [0, 0, width, height] in the root's own coordinates, so
                // getRandomPosition draws x in [0, width) and y in [0, height).
                mRootArea.add(0);
                mRootArea.add(0);
                mRootArea.add(mRoot.getWidth());
                mRootArea.add(mRoot.getHeight());
                // Either area may be measured first. The callback that finishes second finds both
                // lists filled and actually starts the animation.
                if (mPendingStart) {
                    startAnimation();
                }
            }
        });
    }

    /** 获取背景view的界面范围，[left, top, right, bottom]。 */
    private void getBgViewSize() {
        // 背景范围
        ViewTreeObserver bgObs = mImgBg1.getViewTreeObserver();
        bgObs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = 16)
            @Override
            public void onGlobalLayout() {
                Log.d(TAG, "onGlobalLayout");

                Log.d(TAG, "bg_width:" + mImgBg1.getWidth() + ", height:" + mImgBg1.getHeight());
                Log.d(TAG, "bg_x:" + mImgBg1.getTop() + ", y:" + mImgBg1.getLeft());

                mImgBg1.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The bounds come from getLeft and getTop, which give the position in the parent,
                // with right and bottom computed as left + width and top + height. Scaling does
                // not change these layout values, so the pulse does not affect them.
                mBgArea.add(mImgBg1.getLeft());
                mBgArea.add(mImgBg1.getTop());
                mBgArea.add(mImgBg1.getLeft() + mImgBg1.getWidth());
                mBgArea.add(mImgBg1.getTop() + mImgBg1.getHeight());
                // Same retry as for the root area; the animation only starts once both lists are
                // filled.
                if (mPendingStart) {
                    startAnimation();
                }
            }
        });
    }

    @Override
    public void setDatas(List<String> datas) {
        // Replaces the data. Null or empty input leaves the list empty, and startAnimation then
        // does nothing.
        mDatas.clear();

        if (datas != null && !datas.isEmpty()) {
            mDatas.addAll(datas);
        }
    }

    @Override
    public void setTotalCount(int count) {
        // Zero makes each arrival add 1. Any other value makes the shown number climb to this
        // total in equal steps.
        this.mTotalCount = count;
    }

    @Override
    public void startAnimation() {
        // With no data there are no labels, so the call returns without starting or deferring.
        if (mDatas.isEmpty()) {
            return;
        }
        // Before the first layout has measured both areas, the start waits for it.
        mPendingStart = mRootArea.isEmpty() || mBgArea.isEmpty();
        if (mPendingStart) {
            return;
        }

        // A second start while the loop is running only shows a toast. isStart is cleared when the
        // last arrival is counted or on cancelAnimation.
        if (isStart) {
            Toast.makeText(getContext(), "动画正在进行中！", Toast.LENGTH_SHORT).show();
        } else {
            animationStart();
        }
    }

    /**
     * Resets the counter and the shown value to 0 before each run. The order matters:
     * createAnimLabels reads the measured areas, and the labels must exist before the worker
     * thread walks them.
     */
    private void animationStart() {

        mCount = 0;
        mValue = 0;
        mTvCount.setText(String.valueOf(mValue));

        // 1. 生成Label列表
        createAnimLabels();

        // 2. 背景动画开始
        bgAnimationStart();

        // 3. 启动Label动画
        prepareLabelsAnimation();
    }

    /** 依次启动标签动画。 */
    private void prepareLabelsAnimation() {
        // A worker thread starts the labels one by one, sleeping 200 ms between them, so with 5
        // labels the last one starts about 800 ms after the first. The UI work itself is posted to
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Iterator<AnimLabel> it = mAnimLabels.iterator();
                while (it.hasNext()) {
                    startLabelAnimation(it.next());

                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Attaches the arrival handler and posts the label's start to mHandler, which uses the looper
     * of the thread that built this view.
     */
    private void startLabelAnimation(final AnimLabel animLabel) {
        if (animLabel == null) {
            return;
        }

        animLabel.setAnimationListener(new AnimationListener() {
            @Override
            public void start() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void end() {
                // Hides the label once it has reached the centre.
                animLabel.setVisibility(View.GONE);

                if (mAnimatorSetCount != null) {
                    //2> 开启中心View的动画
                    mAnimatorSetCount.cancel();
                    mAnimatorSetCount.start();

                    // 累加动画次数(即添加了几个数量)
                    mCount++;

                    // 计算动画完毕时的数量
                    //（当前添加的数量/数量次数）* 总数量，由于动画是均等，需要转float。
                    if (mTotalCount != 0) {
                        // Float maths keeps the steps even. With a total of 1000 and 3 data
                        // strings, the arrivals show 333, 666 and 1000, so the last arrival lands
                        // on the total.
                        mValue = (int) (1f * mTotalCount * mCount / mDatas.size());
                    } else { // 总数未设置，则累加1
                        mValue = mValue + 1;
                    }

                    // 将计算结果更新到view
                    mTvCount.setText(String.valueOf(mValue));
                }
            }
        });

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                animLabel.startAnimation();
            }
        });
    }

    /**
     * isStart is set after start() so the end listener keeps looping. The stop call just before
     * only clears the flag.
     */
    private void bgAnimationStart() {
        bgAnimationStop();

        mAnimatorSetBgScale.start();
        isStart = true;
    }

    /**
     * Only clears the flag. The running pulse cycle is not cancelled; it ends by itself and does
     * not restart.
     */
    private void bgAnimationStop() {
        isStart = false;
    }

    @Override
    public void cancelAnimation() {
        // Stops only the background loop; labels already moving, and their count updates, still
        // finish.
        bgAnimationStop();
    }

    @Override
    public void setAnimationListener(AnimationListener l) {
        mViewAnimationListener = l;
    }

    private void createAnimLabels() {
        // Labels are built once, and later starts reuse them, so their number stays that of the
        // data at the first start.
        if (!mAnimLabels.isEmpty()) {
            return;
        }

        AnimLabel label;
        int count = mDatas.size();

        for (int i = 0; i < count; i++) {
            label = createAnimLabel(mDatas.get(i));
            mAnimLabels.add(label);
        }

    }

    /**
     * Each label starts at a random point outside the background and moves over 600 ms to the
     * centre of the root area, for example (200, 300) for a 400x600 root.
     */
    private AnimLabel createAnimLabel(String text) {
        int[] position = getRandomPosition();

        AnimLabel result = new AnimLabel(mRoot, text, position[0], position[1]);
        result.setAnimationMoveTo((mRootArea.get(0) + mRootArea.get(2)) / 2, (mRootArea.get(1) + mRootArea.get(3)) / 2, mDurationLabelAnimation);
        return result;
    }

    /** 获取随机位置坐标。 */
    private int[] getRandomPosition() {
        int[] position = new int[2];

        Random random = new Random();

        //1> 通过当前控制的宽、高，取得随机位置坐标
        float randomX = random.nextFloat() * mRootArea.get(2) + mRootArea.get(0);
        float randomY = random.nextFloat() * mRootArea.get(3) + mRootArea.get(1);

        //2> 排除落在bg上的随机坐标，进行递归
        if(randomX >= mBgArea.get(0)
            && randomX <= mBgArea.get(2)
            && randomY >= mBgArea.get(1)
            && randomY <= mBgArea.get(3)) {//落在bg范围内
            // A point inside the background rectangle, or on its edge, is rejected and a fresh
            // point is drawn, repeating until one falls outside.
            return getRandomPosition();
        } else {
            // Truncated to whole pixels.
            position[0] = (int) randomX;
            position[1] = (int) randomY;
        }

        return position;
    }

}
