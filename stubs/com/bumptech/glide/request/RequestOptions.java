// Stand-in for Glide's RequestOptions (com.bumptech.glide.request): the transformations applied
// to a request.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class RequestOptions {
    public final List<Transformation> transformations = new ArrayList<>();
}
