/*
 * Renders a 3D preview scene with jPCT-AE as a GLSurfaceView.Renderer: a textured flat panel and a
 * ground plane are built in the constructor, and a canvas model carrying the user's image is added
 * on request. Call setCanvasImage before addCanvas, because it sets the orientation and loads the
 * "canvas" texture that addCanvas applies. Call addCanvas before the first onSurfaceChanged,
 * because the shadow setup there needs both the canvas and its light. Textures are shared through
 * the TextureManager singleton by name, and each frame refreshes the shadow map before it renders
 * the world.
 */
package com.jalmevel.android.ui.order_proposition.canvas_upsell;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Light;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.Projector;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.threed.jpct.util.BitmapHelper;
import com.threed.jpct.util.ExtendedPrimitives;
import com.threed.jpct.util.MemoryHelper;
import com.threed.jpct.util.ShadowHelper;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Canvas3DRendererView implements GLSurfaceView.Renderer {

    private final Context context;
    private FrameBuffer frameBuffer;
    private World world;
    /**
     * Cleared into the frame buffer at the start of every frame.
     */
    private RGBColor backgroundColor = new RGBColor(255, 255, 255);
    private Object3D canvas;
    private Object3D ground;
    private Object3D present;
    private ShadowHelper sh;
    private Light sun;
    /**
     * Set once the shadow helper has been built, so later size changes do not build it again.
     */
    private boolean shadowActive = false;
    /**
     * Written by setCanvasImage and read by centerIntoSquareBitmap and addCanvas to pick the
     * landscape or portrait layout; stays true when no image has been set.
     */
    private boolean isLandscapeImage = true;

    public Canvas3DRendererView(Context context, TNImage canvasImage) {
        // Both texture loaders skip work when their name is already registered, so clearing the
        // singleton makes a new renderer load fresh textures instead of reusing a previous one's.
        TextureManager.getInstance().flush();
        this.context = context;
        world = new World();
        addPresentImage();
        addGround();
    }

    private boolean isLandscapeImage(TNImage image) {
        // Width equal to height counts as landscape, so square images take the landscape path.
        return image.getImageWidth() >= image.getImageHeight();
    }

    private void loadCanvasTexture(File canvasFile) {
        // Once "canvas" is registered, later calls return without replacing it, even when the file
        // is different.
        if (!TextureManager.getInstance().containsTexture("canvas")) {
            try {

                Bitmap canvasBitmap;
                try (FileInputStream fileInputStream = new FileInputStream(canvasFile)) {
                    canvasBitmap = BitmapHelper.loadImage(fileInputStream);
                }
                Bitmap texture = BitmapFactory.decodeResource(context.getResources(), R.drawable.canvas_texture);
                canvasBitmap = centerIntoSquareBitmap(canvasBitmap, texture);

                canvasBitmap = BitmapHelper.rescale(canvasBitmap, 1024, 1024);
                Texture t = new Texture(canvasBitmap);
                TextureManager.getInstance().addTexture("canvas", t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addCanvas() {
        try {
            // Loads the OBJ model with its material file at scale 1.6 and merges every part into
            // one object, so it can be textured, rotated and shadowed as a single caster.
            canvas = Object3D.mergeAll(Loader.loadOBJ(context.getResources().getAssets().open("canvas8.obj"),
                    context.getResources().getAssets().open("canvas8.mtl"), 1.6f));
            canvas.setName("canvas");
            if (TextureManager.getInstance().containsTexture("canvas")) {
                canvas.setTexture("canvas");
            }
            canvas.setAdditionalColor(new RGBColor(250, 250, 250));
            if(isLandscapeImage) {
                canvas.setOrigin(new SimpleVector(2.5, -3.85f, 9));
                canvas.rotateX(0.120f);
                canvas.rotateY(-0.5f);
            } else {
                canvas.setOrigin(new SimpleVector(0.6f, -5f, 9f));
                canvas.rotateZ(1.5708f);
                canvas.rotateX(0.120f);
                canvas.rotateY(-0.5f);
            }
            canvas.strip();
            canvas.build();
            world.addObject(canvas);

            Camera cam = world.getCamera();
            cam.moveCamera(2, 10f);

            // The light sits at the canvas centre shifted by -10 in x, -70 in y and -10 in z;
            // onSurfaceChanged reuses this position as the shadow projector's origin.
            SimpleVector v = new SimpleVector(canvas.getTransformedCenter());
            v.y -= 70;
            v.z -= 10;
            v.x -= 10;
            sun = new Light(world);
            sun.setIntensity(200, 255, 255);
            sun.setPosition(v);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a size-3 box with spherical texture coordinates, far back at z = -52.
     */
    public void addGiftBox() {
        Object3D giftBox = ExtendedPrimitives.createBox(new SimpleVector(3f, 3f, 3f));
        giftBox.calcTextureWrapSpherical();
        giftBox.setOrigin(new SimpleVector(-5f, 0, -52f));
        giftBox.strip();
        giftBox.build();
        world.addObject(giftBox);
    }

    /**
     * The plane at y = 6 receives the canvas shadow in onSurfaceChanged.
     */
    public void addGround() {
        ground = ExtendedPrimitives.createPlane(20, 2);
        ground.setOrigin(new SimpleVector(0, 6, 0));
        ground.build();
        world.addObject(ground);
    }

    public void addPresentImage() {
        if (!TextureManager.getInstance().containsTexture("present")) {
            try {
                Bitmap presentBitmap;
                try (InputStream presentStream = context.getResources().openRawResource(R.raw.present)) {
                    presentBitmap = BitmapHelper.loadImage(presentStream);
                }
                presentBitmap = BitmapHelper.rescale(presentBitmap, 1024, 512);
                // The second argument keeps the bitmap's alpha channel in the texture.
                Texture t = new Texture(presentBitmap, true);
                TextureManager.getInstance().addTexture("present", t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A box with almost no depth acts as a flat panel for the "present" texture.
        present = ExtendedPrimitives.createBox(new SimpleVector(6f, 5.084746f, 0.01f));
        present.setOrigin(new SimpleVector(-5, 2.5, 8.5));
        present.setAdditionalColor(255, 255, 255);
        present.setTexture("present");
        present.build();
        world.addObject(present);
    }

    /**
     * Pads the image into a square bitmap whose side is its longer dimension; the local Canvas
     * here is an Android drawing surface and is separate from the 3D canvas field.
     */
    public Bitmap centerIntoSquareBitmap(Bitmap src, Bitmap overlayBitmap) {

        int newDimension = isLandscapeImage ? src.getWidth() : src.getHeight();
        Bitmap dst = Bitmap.createBitmap(newDimension, newDimension, src.getConfig());
        Canvas canvas = new Canvas(dst);

        if(isLandscapeImage) {

            Rect dstRect = new Rect(0, 0, src.getWidth(), src.getHeight());
            Rect offsetRect = new Rect(dstRect);
            int heightOffset = (src.getWidth() - src.getHeight())/ 2;
            offsetRect.offset(0, heightOffset);
            canvas.drawBitmap(src, dstRect, offsetRect, null);
            canvas.drawBitmap(overlayBitmap, null, offsetRect, null);

        } else {

            float ratio = src.getWidth() / (float)src.getHeight();
            Matrix m = new Matrix();
            if(ratio < 0.75f) {
                float w = src.getHeight() * 0.75f;
                float scale = w / (float)src.getWidth();
                m.postScale(scale, 1);
                float offs = (src.getHeight() - (src.getWidth() * scale)) / 2;
                m.postTranslate(offs, 0f);
            } else {
                int offs = (src.getHeight() - src.getWidth()) / 2;
                m.postTranslate(offs, 0f);
            }
            m.postRotate(90f, dst.getHeight() / 2, dst.getHeight() / 2);
            canvas.drawBitmap(src, m, null);
        }
        return dst;
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {

    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        // The old buffer is released on every size change before one of the new size replaces it.
        if (frameBuffer != null) frameBuffer.dispose();
        frameBuffer = new FrameBuffer(width, height);

        // Shadows are set up only when addCanvas has run, since the caster and the sun position
        // both come from it.
        if (canvas != null && !shadowActive) {
            shadowActive = true;

            // The projector looks from the sun at the canvas with a 90 degree field of view on
            // both axes and clips depth to 1..300; the wide FOV limits stop the converted angle
            // from being clamped.
            Projector p = new Projector();
            p.setClippingPlanes(1.0f, 300f);
            p.setFOVLimits(0, 999);
            float fov = p.convertDEGAngleIntoFOV(90f);
            p.setFOV(fov);
            p.setYFOV(fov);

            p.setPosition(sun.getPosition());
            p.lookAt(canvas.getTransformedCenter());

            ShadowHelper.setShadowMode(2);
            // Shadow map of 1024 pixels, rendered from the projector, which is also the light
            // source.
            sh = new ShadowHelper(frameBuffer, p, 1024);
            sh.setLightSource(p);
            sh.setAmbientLight(new RGBColor(150, 150, 150));

            // Only the canvas casts and only the ground receives, and filter size 8 softens the
            // shadow edges.
            sh.addCaster(canvas);
            sh.addReceiver(ground);
            sh.setFilterSize(8);
        }

        MemoryHelper.compact();
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // The shadow map is redrawn before the scene each frame, so it follows changes such as
        // rotateObject.
        if (sh != null) sh.updateShadowMap(frameBuffer, world);
        frameBuffer.clear(backgroundColor);
        world.renderScene(frameBuffer);
        world.draw(frameBuffer);
        frameBuffer.display();
    }

    /**
     * Turns the canvas by -0.1 radians about Y on each call; addCanvas must have run first.
     */
    public void rotateObject() {
        canvas.rotateY(-0.1f);
    }

    public void setCanvasImage(TNImage canvasImage) {
        // A null image or URI leaves the orientation and texture unchanged.
        if (canvasImage != null && canvasImage.getUri() != null) {
            // The orientation is set before loading, because centerIntoSquareBitmap reads it while
            // building the texture.
            isLandscapeImage = isLandscapeImage(canvasImage);
            String path = canvasImage.getUri().getPath();
            File file = new File(path);
            loadCanvasTexture(file);
        }
    }

}
