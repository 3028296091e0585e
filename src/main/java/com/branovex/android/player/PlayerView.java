package com.branovex.android.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.sdk.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * A view implementation for use with the {@link PlayerController}.
 * PlayerView provides a unified view for displaying UI components, video surfaces and other inputs.
 *
 * <p>PlayerView can be used entirely through XML, or programmatically. To use it from XML, add an instance of
 * com.branovex.android.player.PlayerView to your layout:
 *
 * <pre>
 * &lt;com.branovex.android.player.PlayerView
 *   xmlns:app="http://schemas.android.com/apk/res-auto"
 *   android:id="@+id/player_view"
 *   android:layout_width="match_parent"
 *   android:layout_height="match_parent" /&gt;
 * </pre>
 *
 * <p>In your activity, instantiate the video controller like so:
 *
 * <pre>{@code
 * public class PlayerActivity extends Activity {
 *     void init() {
 *       PlayerView playerView = findViewById(R.id.player_view);
 *       PlayerController controller = new PlayerController(this);
 *       playerView.setPlayerController(controller);
 *     }
 * }
 * }</pre>
 */
public class PlayerView extends FrameLayout implements IPlayerView {

    /**
     * Holds the video surface view at child index 0. It is re-measured to the size that
     * measureSize() returns.
     */
    public FrameLayout videoContainer;
    public View surfaceView;
    public Surface surface;
    public boolean surfaceHidden;
    public int surfaceType = 0;

    public List componentViews;

    public float videoAspectRatio;
    private PlayerController playerController;

    public int scalingMode = 0;
    public PlayerViewLifecycleDelegate lifecycleDelegate;

    public PlayerViewPluginProxy playerViewPluginProxy;

    public boolean disableAnalytics;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The container is added at index 0, before init() attaches plugin views, so plugin UI always
     * draws above the video.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // This must run before init() and createSurface(), because the XML "surface" attribute
        // decides which surface view type gets created.
        parseAttributeSet(context, attrs);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        videoContainer = new FrameLayout(context, null, 0) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Measure normally first, then ask measureSize() for the size the scaling mode
                // wants. Re-measure with EXACTLY specs only when that size differs.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                Pair<Integer, Integer> desiredSize = PlayerView.this.measureSize(width, height);
                if (width != desiredSize.first || height != desiredSize.second) {
                    super.onMeasure(MeasureSpec.makeMeasureSpec(desiredSize.first, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(desiredSize.second, MeasureSpec.EXACTLY));
                }

                // onSurfaceAvailable() hides the container while the aspect ratio is still 0. Once
                // a video size has set a ratio, the container becomes visible again, so no frame
                // is shown at the wrong shape.
                if (videoAspectRatio != 0f) {
                    if (videoContainer.getVisibility() == View.INVISIBLE) {
                        videoContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        addView(videoContainer, 0, params);
        // The layout editor preview skips plugin setup.
        if (!isInEditMode()) {
            init();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While an ad plays and no child has focus, this view takes focus so the key event can
        // reach it.
        if (playerController != null && playerController.getAdInterface().isPlaying() && getFocusedChild() == null) {
            // Receive key events built-in only if no one else is focused
            requestFocus();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Builds the plugin components and attaches their views. The views are kept in componentViews
     * so that setPlayerController() can register them with a controller by view id.
     */
    public final void init() {
        createPlayerViewPluginProxy();
        componentViews = new LinkedList();
        List<PlayerViewPlugin.PlayerViewComponent> components = new ArrayList<>(playerViewPluginProxy.getPlugins().values());
        // Sort the components by elevation ascending, since views which are added later are
        // on top of views added earlier.
        Collections.sort(components, new Comparator<PlayerViewPlugin.PlayerViewComponent>() {
            @Override
            public int compare(PlayerViewPlugin.PlayerViewComponent left, PlayerViewPlugin.PlayerViewComponent right) {
                return left.getViewElevation() - right.getViewElevation();
            }
        });
        // Views attached later stack above earlier ones, so the attach order must stay sorted by
        // elevation.
        for (PlayerViewPlugin.PlayerViewComponent component : components) {
            Collection<View> componentView = component.attachToPlayerView(this);
            componentViews.addAll(componentView);
        }
    }

    /**
     * Hides the video until a video size is known. The container's onMeasure reveals it again.
     */
    public final void onSurfaceAvailable() {
        if (videoAspectRatio == 0) {
            videoContainer.setVisibility(View.INVISIBLE);
        }
    }

    public final void parseAttributeSet(Context context, AttributeSet attr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attr, R.styleable.PlayerView, 0, 0);
        try {
            surfaceType = a.getInt(R.styleable.PlayerView_surface, surfaceType);
        } finally {
        a.recycle();
    }
    }

    public void createPlayerViewPluginProxy() {
        if (playerViewPluginProxy == null) {
            playerViewPluginProxy = PlayerViewPluginProxy.create();
        }
    }

    /**
     * The Surface is not available yet. It is only created in textureListener once the
     * SurfaceTexture exists.
     */
    public final void createTextureView() {
        TextureView surfaceView = new TextureView(getContext(), null);
        surfaceView.setSurfaceTextureListener(textureListener);
        videoContainer.setVisibility(View.VISIBLE);
        videoContainer.addView(surfaceView, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));

        this.surfaceView = surfaceView;
    }

    public final void createSurfaceView() {
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(surfaceHolderCallback);
        videoContainer.addView(surfaceView, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (!isInEditMode()) {
            // The surface is secure unless PlayerSDK.SECURE_SURFACE_VIEW_DISABLED is set.
            surfaceView.setSecure(PlayerSDK.SECURE_SURFACE_VIEW_DISABLED == false);
        }

        this.surfaceView = surfaceView;
        this.surface = surfaceView.getHolder().getSurface();
    }

    /**
     * Set the aspect ratio that this {@link PlayerView} should satisfy.
     *
     * @param widthHeightRatio The width to height ratio.
     */
    private void setAspectRatio(float widthHeightRatio) {
        // A relayout is requested only when the ratio actually changes. requestLayout on the
        // surface view propagates up to the container's onMeasure.
        if (this.videoAspectRatio != widthHeightRatio) {
            this.videoAspectRatio = widthHeightRatio;
            if (surfaceView != null) {
                surfaceView.requestLayout();
            }
        }
    }

    /**
     * Returns the size for the video container. The result is 0x0 when hidden. The full size is
     * kept when no ratio is known, in mode 2 (fill), or when the deformation is within 1%.
     */
    public Pair<Integer, Integer> measureSize(int width, int height) {
        if (surfaceHidden) {
            // Don't make the view visible at all
            return new Pair<Integer, Integer>(0, 0);
        } else if (videoAspectRatio == 0 || scalingMode == 2) {
            return new Pair<Integer, Integer>(width, height);
        }
        // Example: a 1000x1000 view with a 16:9 video gives a deformation of 1.778 / 1 - 1 =
        // 0.778. Fit returns 1000x562. Zoom scales both sides by 1000/562, giving about 1779x1000.
        float viewAspectRatio = width / (float) height;
        float aspectDeformation = videoAspectRatio / viewAspectRatio - 1;
        if (Math.abs(aspectDeformation) <= 0.01f) {
            return new Pair<Integer, Integer>(width, height);
        }
        float zoomDeformation;
        if (aspectDeformation > 0) {
            int fitHeight = (int) (width / videoAspectRatio);
            zoomDeformation = height / (float) fitHeight - 1;
            height = fitHeight;
        } else {
            int fitWidth = (int) (height * videoAspectRatio);
            zoomDeformation = width / (float) fitWidth - 1;
            width = fitWidth;
        }
        // Zoom enlarges the fitted size until the short side fills the view, so the long side
        // overflows. The compound assignment truncates the float result back to int.
        if (scalingMode == 1) {
            width += zoomDeformation * width;
            height += zoomDeformation * height;
        }

        return new Pair<Integer, Integer>(width, height);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public PlayerController getPlayerController() {
        // A controller is created lazily, so this never returns null.
        if (playerController == null) {
            setPlayerController(new PlayerController(getContext()));
        }
        return playerController;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPlayerController(@Nullable PlayerController playerController) {
        // The old controller is detached only when a different one is set. This clears its
        // listener, view, surface and component views so it no longer renders into this view.
        if (this.playerController != null && playerController != this.playerController) {
            // Release the old video component.
            this.playerController.removePlayerListener(videoSizeChangeListener);
            this.playerController.setPlayerView(null);
            this.playerController.setSurface(null);
            this.playerController.unsetComponentViews();
        }
        this.playerController = playerController;
        if (playerController != null) {
            playerController.setPlayerView(PlayerView.this);
            playerController.addPlayerListener(videoSizeChangeListener);
            playerController.setDisableAnalytics(disableAnalytics);
            // componentViews is filled by init(). Each view is registered under its own id.
            for (View componentView : (List<View>) componentViews) {
                playerController.setComponentView(componentView.getId(), componentView);
            }
            // Set the surface if we already have one.
            if (surface != null) {
                playerController.setSurface(surface);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifecycleDelegate != null) {
            lifecycleDelegate.destroy();
        }
    }

    @Nullable
    @Override
    public PlayerController tryPlayerController() {
        return playerController;
    }

    /**
     * Returns the {@link PlayerViewLifecycleDelegate} for this view. This class can be used to delegate lifecycle
     * methods to this view.
     *
     * @return The {@link PlayerViewLifecycleDelegate} associated with this View.
     */
    @NonNull
    public PlayerViewLifecycleDelegate getLifecycleDelegate() {
        if (lifecycleDelegate == null) {
            lifecycleDelegate = new PlayerViewLifecycleDelegate(this);
        }
        return lifecycleDelegate;
    }

    /**
     * Get the current video scaling mode.
     *
     * @return The current video scaling mode.
     * @see #setScalingMode
     */
    public int getScalingMode() {
        return scalingMode;
    }

    /**
     * Set the scaling mode of the video: 0 (fit), 1 (zoom) or 2 (fill).
     * <p>Default is 0 (fit)</p>
     *
     * @param scalingMode The scaling mode.
     */
    public void setScalingMode(int scalingMode) {
        if (this.scalingMode != scalingMode) {
            this.scalingMode = scalingMode;
            if (surfaceView != null) {
                surfaceView.requestLayout();
            }
        }
    }

    /**
     * Only 0 (SurfaceView) and 1 (TextureView) are accepted. The type takes effect at the next
     * createSurface(), because an existing surface view is kept.
     */
    public void setSurfaceType(int surfaceType) {
        if (surfaceType != 0 && surfaceType != 1) {
            throw new IllegalArgumentException(surfaceType + " is not a valid surface type!");
        }
        this.surfaceType = surfaceType;
    }

    /**
     * Creates a new video surface which gets used as a rendering target for the PlayerSDK.
     * Note: This needs to be called in order to show any video.
     *
     * @see #removeSurface()
     */
    public void createSurface() {
        // This is idempotent while a surface view exists. Call removeSurface() first to switch the
        // surface type.
        if (surfaceView != null) {
            // We already have a video surface, no need to continue.
            return;
        }
        if (surfaceType == 1) {
            createTextureView();
        } else {
            createSurfaceView();
        }
    }

    /**
     * Removes the video surface. Make sure to call this at the right time, for example in Android's
     * onDestroy().
     *
     * @see #createSurface()
     */
    @Override
    public void removeSurface() {
        if (this.surfaceView != null) {
            // The controller lets go of the surface before it is released, so playback never
            // renders into a released Surface.
            if (this.surface != null) {
                if (this.playerController != null) {
                    this.playerController.setSurface(null);
                }
                this.surface.release();
                this.surface = null;
            }
            // Callbacks are unregistered before the view is removed, so later surface events do
            // not touch this view's state.
            if (surfaceView instanceof SurfaceView) {
                ((SurfaceView) this.surfaceView).getHolder().removeCallback(this.surfaceHolderCallback);
            } else if (surfaceView instanceof TextureView) {
                ((TextureView) this.surfaceView).setSurfaceTextureListener(null);
            }
            videoContainer.removeView(this.surfaceView);
            this.surfaceView = null;
        }
    }

    public void setSurfaceVisibility(boolean visible) {
        // Takes effect through measureSize(), which returns 0x0 while hidden.
        this.surfaceHidden = !visible;
        if (this.surfaceView != null) {
            this.surfaceView.requestLayout();
        }
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Prepare the surface of this view. This method will create the surface if it doesn't exist already.
     */
    public void prepareSurface() {
        createSurface();
    }

    public final SurfaceHolder.Callback surfaceHolderCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            surface = surfaceHolder.getSurface();
            onSurfaceAvailable();
            if (playerController != null) {
                playerController.setSurface(surfaceHolder.getSurface());
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }

        // This Surface belongs to the SurfaceHolder, so it is only dropped here and not released.
        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (playerController != null) {
                playerController.setSurface(null);
            }
            surface = null;
        }
    };

    public TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // This Surface is created here, so it is released in onSurfaceTextureDestroyed.
            PlayerView.this.surface = new Surface(surfaceTexture);
            PlayerView.this.onSurfaceAvailable();
            if (PlayerView.this.playerController != null) {
                PlayerView.this.playerController.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (PlayerView.this.playerController != null) {
                PlayerView.this.playerController.setSurface(null);
            }
            if (PlayerView.this.surface != null) {
                PlayerView.this.surface.release();
                PlayerView.this.surface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
    };

    public final AbstractPlayerListener videoSizeChangeListener = new AbstractPlayerListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
            // The ratio includes the pixel aspect. For example, 1440x1080 with a pixel ratio of
            // 4/3 gives 1920 / 1080 = 1.778. A height of 0 falls back to 1 instead of dividing by
            // zero.
            float aspectRatio = (height == 0) ? 1 : width
                    * pixelWidthHeightRatio / height;
            setAspectRatio(aspectRatio);
        }
    };

    /**
     * @return Returns the video container hosting the ExoPlayer surface.
     */
    @NonNull
    public ViewGroup getVideoView() {
        return videoContainer;
    }

    /**
     * @return Returns the actual view hosting all PlayerSDK components.
     */
    @NonNull
    @Override
    public ViewGroup getRootView() {
        return this;
    }
}
