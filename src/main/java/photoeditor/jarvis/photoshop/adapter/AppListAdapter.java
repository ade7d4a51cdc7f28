package photoeditor.jarvis.photoshop.adapter;

import android.content.Context;
import android.support.v7.widget.el;
import android.support.v7.widget.fk;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import a.b.a.b;

import com.a.a.f_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.jarvis.photoshop.R;

/**
 * Shows app entries from a JSON array. Each row's image pulses between a zoom-in and a zoom-out
 * animation.
 */
public final class AppListAdapter extends el {
    private Context context;
    private JSONArray apps;

    public AppListAdapter(JSONArray name) {
        super();
        a.b.a.a_2.b(name, "name");
        this.apps = name;
    }

    @Override
    public int a() {
        return this.apps.length();
    }

    @Override
    public fk a(ViewGroup parent, int viewType) {
        a.b.a.a_2.b(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.applayout, parent, false);
        a.b.a.a_2.a(view, "LayoutInflater.from(pare\u2026applayout, parent, false)");
        Context parentContext = parent.getContext();
        a.b.a.a_2.a(parentContext, "parent.context");
        // context is assigned only here, from the parent, so it is set once any row view exists,
        // and binding relies on that.
        this.context = parentContext;
        return new AppViewHolder(view);
    }

    @Override
    public void a(fk viewHolder, int position) {
        try {
            AppViewHolder holder = (AppViewHolder) viewHolder;
            a.b.a.a_2.b(holder, "holder");
            // Each bind loads its own pair of animations, so rows never share an Animation
            // instance.
            b zoomIn = new b();
            Context zoomInContext = this.context;
            if(zoomInContext == null) {
                a.b.a.a_2.a("context1");
            }

            zoomIn.a = AnimationUtils.loadAnimation(zoomInContext, R.anim.azoomin);
            final b zoomOut = new b();
            Context zoomOutContext = this.context;
            if(zoomOutContext == null) {
                a.b.a.a_2.a("context1");
            }

            zoomOut.a = AnimationUtils.loadAnimation(zoomOutContext, R.anim.azoomout);
            Animation zoomInAnimation = (Animation)zoomIn.a;
            // setAnimation attaches the zoom-in without starting it at once.
            holder.getAppImage().setAnimation(zoomInAnimation);
            b app = new b();
            // This line is outside the inner try, so an entry that is not a JSON object throws out
            // of the bind through the outer catch.
            JSONObject appObject = this.apps.getJSONObject(position);
            a.b.a.a_2.a(appObject, "name.getJSONObject(position)");
            app.a = appObject;

            try {
                Context imageContext = this.context;
                if(imageContext == null) {
                    a.b.a.a_2.a("context1");
                }

                // If Image or App_Name is missing, the later steps are skipped and the row gets no
                // click listener. Every failure type shows the same message.
                f_2.b(imageContext).a(((JSONObject)app.a).getString("Image")).a(holder.getAppImage());
                holder.getAppName().setText(((JSONObject)app.a).getString("App_Name"));
                holder.getCardView().setOnClickListener((View.OnClickListener)(new AppClickListener(this, app)));
            } catch (JSONException e) {
                Context ctx = this.context;
                if(ctx == null) {
                    a.b.a.a_2.a("context1");
                }

                android.a.b.b.a(ctx, "Error while Requesting");
            } catch (NullPointerException e) {
                Context ctx = this.context;
                if(ctx == null) {
                    a.b.a.a_2.a("context1");
                }

                android.a.b.b.a(ctx, "Error while Requesting");
            } catch (IllegalArgumentException e) {
                Context ctx = this.context;
                if(ctx == null) {
                    a.b.a.a_2.a("context1");
                }

                android.a.b.b.a(ctx, "Error while Requesting");
            } catch (Exception e) {
                Context ctx = this.context;
                if(ctx == null) {
                    a.b.a.a_2.a("context1");
                }

                android.a.b.b.a(ctx, "Error while Requesting");
            }

            // Zoom in and zoom out alternate endlessly
            ((Animation)zoomIn.a).setAnimationListener((Animation.AnimationListener)(new ZoomInEndListener(holder, zoomOut)));
            ((Animation)zoomOut.a).setAnimationListener((Animation.AnimationListener)(new ZoomOutEndListener(holder, zoomIn)));
        } catch (Throwable thrown) {
            // rethrow never returns normally, and the throw only ends this branch.
            throw rethrow(thrown);
        }
    }

    /**
     * Null until a row view has been created.
     */
    public final Context getContext() {
        Context ctx = this.context;
        if(ctx == null) {
            a.b.a.a_2.a("context1");
        }

        return ctx;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
