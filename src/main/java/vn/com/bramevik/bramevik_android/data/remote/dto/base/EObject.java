/*
 * Base type for objects read from and written to server JSON: it holds the "_id" key and provides
 * Gson helpers. toJsonString, both fromJson overloads and getGson build a Gson that only sees
 * @Expose fields, so subclasses must mark their own fields with @Expose to be read or written.
 * parseJsonString instead serializes any object with default Gson settings.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class EObject implements Cloneable, Serializable{
    @Expose
    @SerializedName("_id")
    String _id;

    // region Json utilities
    public String toJsonString() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(this);
    }

    public static String parseJsonString(Object object) {
        // Default Gson ignores @Expose, so every non-transient field of the given object is
        // written, not only the exposed ones.
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static EObject fromJson(String jsonData, Class<? extends EObject> classOf) {
        // Gson instantiates the given subclass, but the result is typed as EObject, so callers
        // cast it back to that subclass.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(jsonData, classOf);
    }

    public static EObject fromJson(String jsonData, Class<? extends EObject> classOf, boolean strictly) {
        if (strictly) {
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(jsonData, classOf);
        } else {
            return fromJson(jsonData, classOf);
        }
    }
    // endregion

    public static Gson getGson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
    
    public EObject(){
    }
    
    public EObject(String id){
        this._id = id;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    @Override
    public EObject clone(){
        try {
            // Object.clone makes a shallow copy: fields that refer to objects, such as lists, stay
            // shared between the copy and the original.
            return (EObject) super.clone();
        }
        catch (CloneNotSupportedException e) {
           e.printStackTrace();
           return null;
       }
    }
}
