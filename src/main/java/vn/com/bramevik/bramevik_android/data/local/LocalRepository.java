/*
 * Stateless class that Dagger can construct through its empty @Inject constructor.
 */
package vn.com.bramevik.bramevik_android.data.local;

import javax.inject.Inject;

public class LocalRepository {

    @Inject
    public LocalRepository() {
    }

}
