/*
 * Holds one drawable resource id as a fixed, non-final static int.
 */
package chatbot.state;

public final class CustomerServiceDrawableIds{
    public static int drawableId = 2131231378;
}
