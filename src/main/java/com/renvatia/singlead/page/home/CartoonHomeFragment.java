/*
 * Reuses the whole cinema home tab and overrides only the item click listener, sending grid clicks
 * to CartoonItemClickListener. presenterOf gives outside code the inherited presenter, which stays
 * null until onCreateView has run.
 */
package com.renvatia.singlead.page.home;

import app.ad.download.ApkDownloadHelper;
import app.ad.download.CartoonItemClickListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/** Cartoon home tab: the cinema home's grid, whose item click goes through its own listener. */
public final class CartoonHomeFragment extends CinemaHomeFragment {

    public static ApkDownloadHelper presenterOf(CartoonHomeFragment fragment) {
        return fragment.presenter;
    }

    @Override
    OnItemClickListener itemClickListener() {
        return new CartoonItemClickListener(this);
    }
}
