/*
 * Shows a JSONArray of app entries in a RecyclerView. Each row gets an image loaded by Glide from
 * the entry's Image field, the App_Name text, and a click listener on its card. onCreateViewHolder
 * stores the parent's Context, which getContext returns, so binding depends on a row view having
 * been created first. The row image alternates between two zoom animations, and each animation's
 * listener starts the other when it ends.
 */
package photoeditor.jarvis.photoshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import photoeditor.jarvis.photoshop.R;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Set only in onCreateViewHolder and null until then.
     */
    private Context context;
    private JSONArray apps;

    public AppListAdapter(JSONArray apps) {
        super();
        Intrinsics.checkParameterIsNotNull(apps, "apps");
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return this.apps.length();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.applayout, parent, false);
        // These checks throw if the inflated view or the context is null. The strings only label
        // the failure.
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026applayout, parent, false)");
        Context parentContext = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(parentContext, "parent.context");
        this.context = parentContext;
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            AppViewHolder holder = (AppViewHolder) viewHolder;
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // The animations sit in Ref wrappers so that each end listener can reach the other
            // animation object.
            Ref.ObjectRef<Animation> zoomIn = new Ref.ObjectRef<>();
            zoomIn.element = AnimationUtils.loadAnimation(getContext(), R.anim.azoomin);
            Ref.ObjectRef<Animation> zoomOut = new Ref.ObjectRef<>();
            zoomOut.element = AnimationUtils.loadAnimation(getContext(), R.anim.azoomout);
            // Only zoomIn is attached here. zoomOut is started by ZoomInEndListener when zoomIn
            // ends.
            holder.getAppImage().setAnimation(zoomIn.element);
            Ref.ObjectRef<JSONObject> app = new Ref.ObjectRef<>();
            JSONObject appObject = this.apps.getJSONObject(position);
            Intrinsics.checkExpressionValueIsNotNull(appObject, "apps.getJSONObject(position)");
            app.element = appObject;

            // A failure at any step skips the rest of this block, so the name or the card listener
            // can stay unset, and a short toast is shown instead.
            try {
                Glide.with(getContext()).load(app.element.getString("Image")).into(holder.getAppImage());
                holder.getAppName().setText(app.element.getString("App_Name"));
                holder.getCardView().setOnClickListener(new AppClickListener(this, app));
            } catch (JSONException e) {
                android.widget.Toast.makeText(getContext(), "Error while Requesting", android.widget.Toast.LENGTH_SHORT).show();
            } catch (NullPointerException e) {
                android.widget.Toast.makeText(getContext(), "Error while Requesting", android.widget.Toast.LENGTH_SHORT).show();
            } catch (IllegalArgumentException e) {
                android.widget.Toast.makeText(getContext(), "Error while Requesting", android.widget.Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                android.widget.Toast.makeText(getContext(), "Error while Requesting", android.widget.Toast.LENGTH_SHORT).show();
            }

            // Zoom in and zoom out alternate endlessly
            zoomIn.element.setAnimationListener(new ZoomInEndListener(holder, zoomOut));
            zoomOut.element.setAnimationListener(new ZoomOutEndListener(holder, zoomIn));
        } catch (Throwable thrown) {
            // Any throwable escaping the bind, checked ones included, is passed on unchanged
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws until a row view has been created.
     */
    public final Context getContext() {
        Context ctx = this.context;
        if(ctx == null) {
            // This call always throws, so a null ctx is never returned.
            Intrinsics.throwUninitializedPropertyAccessException("context1");
        }

        return ctx;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
