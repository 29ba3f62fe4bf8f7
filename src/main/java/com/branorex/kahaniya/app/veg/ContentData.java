/*
 * Two parallel arrays read by index: ScreensTest expects the tips list to have titles.length rows
 * and its last row to carry descriptions[last], so both arrays must grow and shrink together.
 */
package com.branorex.kahaniya.app.veg;

/**
 * Tips shown by NextPageActivity; descriptions[i] belongs to titles[i].
 */
public class ContentData {
    public static final String[] titles = {
            "Be yourself",
            "Listen more than you talk",
            "Dress neatly",
            "Be respectful"};
    public static final String[] descriptions = {
            "Pretending wears thin quickly; honesty about who you are builds trust.",
            "Ask about her day and remember what she tells you.",
            "Clean clothes and a tidy look show that you care.",
            "Respect her time, her friends and her choices."};
}
