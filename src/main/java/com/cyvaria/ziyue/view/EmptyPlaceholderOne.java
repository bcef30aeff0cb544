package com.cyvaria.ziyue.view;

/**
 * 空占位符1
 */
class EmptyPlaceholderOne {
}
