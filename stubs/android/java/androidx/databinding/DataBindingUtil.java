/*
 * STAND-IN for androidx.databinding.DataBindingUtil of the data-binding runtime
 * (androidx.databinding:databinding-runtime is not served here). Inflating or binding a
 * data-binding layout goes through the mappers (DataBinderMapperImpl registers the app's
 * com.nortevik.wms.DataBinderMapperImpl), which pick the binding class by the root's tag.
 */
package androidx.databinding;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class DataBindingUtil {

    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** The app declares no binding adapters, so no code sets a default component and there is none. */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        int childrenBefore = parent == null ? 0 : parent.getChildCount();
        XmlResourceParser parser = openLayout(inflater.getContext().getResources(), layoutId);
        View view;
        try {
            view = inflater.inflate(parser, parent, attachToParent);
        } finally {
            parser.close();
        }
        // Attached, inflate returns the parent: the layout's root is the child it added.
        if (attachToParent) {
            view = parent.getChildAt(childrenBefore);
        }
        return bind(bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent, View root, int layoutId) {
        // A root already bound holds its binding as its tag (ViewDataBinding.setRootTag).
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) {
            return (T) tag;
        }
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    /**
     * The layout's parser, placed so that LayoutInflater starts at the layout's root view. The
     * source of a data-binding layout wraps its root in a {@code <layout>} element, which a
     * data-binding build strips before packaging; aapt here packages it as written, so the parser
     * is left on {@code <layout>} and the inflater, which moves to the next start tag, begins at
     * the root inside it.
     */
    private static XmlResourceParser openLayout(Resources res, int layoutId) {
        XmlResourceParser parser = res.getLayout(layoutId);
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the first element
            }
            if (type == XmlPullParser.START_TAG && "layout".equals(parser.getName())) {
                return parser;
            }
        } catch (XmlPullParserException | IOException e) {
            parser.close();
            throw new IllegalStateException("Cannot read layout " + res.getResourceName(layoutId), e);
        }
        // No wrapper: start again from the top of the document.
        parser.close();
        return res.getLayout(layoutId);
    }
}
