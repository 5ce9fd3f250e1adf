package vn.com.bramevik.bramevik_android.data.remote.dto;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * Reply of get_category_parent; only its status and message are read.
 */
public class CategoryModel extends ERespond {
}
