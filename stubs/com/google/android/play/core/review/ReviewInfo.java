// Stand-in for Play Core's grant of one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
