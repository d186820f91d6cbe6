// Stand-in for android.databinding.ObservableArrayList (com.android.databinding:library 3.1.4, not served): an
// ArrayList that tells its OnListChangedCallbacks (baseLibrary's ObservableList) about every change.
package android.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private transient List<ObservableList.OnListChangedCallback> mListeners = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        // A callback added twice is kept twice here, so it hears every change twice. The library's
        // registry ignores a callback that is already registered. A null callback is also accepted
        // here, while the library throws IllegalArgumentException for it.
        mListeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notifyAdd(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        notifyAdd(index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int oldSize = size();
        boolean added = super.addAll(collection);
        if (added) {
            notifyAdd(oldSize, size() - oldSize);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean added = super.addAll(index, collection);
        if (added) {
            notifyAdd(index, collection.size());
        }
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            notifyRemove(0, oldSize);
        }
    }

    @Override
    public T remove(int index) {
        T val = super.remove(index);
        notifyRemove(index, 1);
        return val;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index >= 0) {
            remove(index);
            return true;
        }
        return false;
    }

    @Override
    public T set(int index, T object) {
        T val = super.set(index, object);
        for (ObservableList.OnListChangedCallback l : listeners()) {
            l.onItemRangeChanged(this, index, 1);
        }
        return val;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        notifyRemove(fromIndex, toIndex - fromIndex);
    }

    private List<ObservableList.OnListChangedCallback> listeners() {
        return mListeners == null ? new ArrayList<ObservableList.OnListChangedCallback>() : new ArrayList<>(mListeners);
    }

    private void notifyAdd(int start, int count) {
        for (ObservableList.OnListChangedCallback l : listeners()) {
            l.onItemRangeInserted(this, start, count);
        }
    }

    private void notifyRemove(int start, int count) {
        for (ObservableList.OnListChangedCallback l : listeners()) {
            l.onItemRangeRemoved(this, start, count);
        }
    }
}
