/*
 * Holds integer edges, sizes and content-area values that callers fill one by one through setters
 * or the public fields, and derives remaining space from them on request. Only the setters change
 * state, and no method checks ranges, so any derived result can come out negative.
 */
package com.instabug.apm.cache.model;

public class LayoutBounds {
    public int left;
    public int top;
    public int totalWidth;
    public int totalHeight;
    public int width;
    public int height;
    public int right;
    public int bottom;

    public int contentWidth;
    public int contentHeight;
    public int contentRight;
    public int contentBottom;
    public int contentTop;
    public int contentLeft;

    /**
     * Subtracts both the given left and totalHeight from totalWidth; for example, totalWidth 100,
     * left 20 and totalHeight 30 gives 50. The local named totalWidth shadows the field only
     * inside this method.
     */
    public int remainingWidth(int left) {
        int maxWidth = totalWidth - left;
        int totalWidth = maxWidth - totalHeight;
        return totalWidth;
    }

    public int remainingHeight(int top) {
        // Computes contentWidth minus top minus contentHeight; for example, 200 - 50 - 120 gives
        // 30.
        return contentWidth - top - contentHeight;
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getWidth() {
        return width;
    }

    public int getTop() {
        return top;
    }

    public int getHeight() {
        return height;
    }

    public int getRight() {
        return right;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setContentRight(int contentRight) {
        this.contentRight = contentRight;
    }

    public void setContentBottom(int contentBottom) {
        this.contentBottom = contentBottom;
    }

    /**
     * Computes right minus height minus the given left; for example, right 300, height 40 and left
     * 100 gives 160.
     */
    public int remainingRight(int left) {
        int maxRight = right - height;
        return maxRight - left;
    }

    /**
     * Computes contentBottom minus the given top minus contentRight; for example, contentBottom
     * 500, top 100 and contentRight 250 gives 150.
     */
    public int remainingBottom(int top) {
        int maxBottom = contentBottom - top;
        return maxBottom - contentRight;
    }

    public void setContentTop(int contentTop) {
        this.contentTop = contentTop;
    }

    public void setContentLeft(int contentLeft) {
        this.contentLeft = contentLeft;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public int getContentWidth() {
        return contentWidth;
    }

    public void setTotalHeight(int totalHeight) {
        this.totalHeight = totalHeight;
    }

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public void setContentWidth(int contentWidth) {
        this.contentWidth = contentWidth;
    }

    public int getContentRight() {
        return contentRight;
    }

    public int getContentTop() {
        return contentTop;
    }

    public int getContentLeft() {
        return contentLeft;
    }

}
