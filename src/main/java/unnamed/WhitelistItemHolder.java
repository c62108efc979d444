/*
 * Builds one list row view for a Session and forwards its taps to a WhitelistListener: a tap
 * reports the session as selected and then the list as changed, while a long press or the cancel
 * icon reports it removed. The row shows the app name until setDomain replaces the text, and the
 * two color methods restyle that text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.server.system.requirements.IndianBrowser.R;

public class WhitelistItemHolder {

  public final Context context;
  public WhitelistListener listener;
  public View itemView;
  public final Session session;
  public TextView domainText;

  public WhitelistItemHolder(final Context context, final Session session, final WhitelistListener listener) {
    this.context = context;
    this.session = session;
    this.listener = listener;

    // Views are inflated eagerly, so getItemView and the text setters work as soon as construction
    // returns.
    initViews();
  }

  public final void initViews() {
    // With a null parent the row is inflated unattached, and layout params from the root of the
    // XML are not applied.
    itemView = LayoutInflater.from(context).inflate(R.layout.whitelist_item, null, false);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemClicked(v);
      }

    });
    itemView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return onItemLongClicked(v);
      }

    });
    itemView.findViewById(R.id.whitelist_item_cancel).setVisibility(View.VISIBLE);
    ((ImageView) itemView.findViewById(R.id.whitelist_item_cancel)).setImageResource(R.drawable.icon_close);
    domainText = itemView.findViewById(R.id.whitelist_item_domain);
    domainText.setText(context.getString(R.string.app_name));
    itemView.findViewById(R.id.whitelist_item_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onCancelClicked(v);
      }

    });
  }

  public void setDomain(String uri) {
    domainText.setText(uri);
  }

  public void setListener(WhitelistListener listener) {
    this.listener = listener;
  }

  public View getItemView() {
    return itemView;
  }

  public void onItemClicked(View v) {
    // Selection is reported before the list-change notice; both calls need a non-null listener.
    listener.onSessionSelected(session);
    listener.onListChanged();
  }

  public boolean onItemLongClicked(View v) {
    listener.onSessionRemoved(session);
    // Returning true consumes the long press, so the plain click handler does not also run.
    return true;
  }

  public void onCancelClicked(View v) {
    listener.onSessionRemoved(session);
  }

  public void applyAccentColor() {
    domainText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
  }

  public void applyPrimaryTextColor() {
    TypedValue typedValue = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
    // White is used when the resolved style holds no color at index 0.
    int textColor = context.obtainStyledAttributes(typedValue.data, new int[]{ android.R.attr.textColorPrimary }).getColor(0, Color.WHITE);
    domainText.setTextColor(textColor);
  }
}
