/*
 * Orders items by a supplied comparator and breaks its ties with one SortItem field chosen by
 * mode: flag when mode is 0, height for any other value.
 */
package app.sorting;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FieldComparator implements Comparator<Object>
{
    public final int mode;
    public final Comparator base;
    public FieldComparator(Comparator cmp,int m)
    {
        mode = m;
        base = cmp;
    }

    @Override
    public final int compare(final Object a,final Object b)
    {
    switch(mode)
    {
    case 0:
        {
            final int c = base.compare(a,b);
            if(c != 0) return c;
            // The SortItem casts run only when base returns 0, so base alone decides any pair it
            // can tell apart.
            return ComparisonsKt.compareValues(((SortItem) a).flag,((SortItem) b).flag);
        }
    default:
        {
            final int c = base.compare(a,b);
            return c != 0 ? c : ComparisonsKt.compareValues(((SortItem) a).height,((SortItem) b).height);
        }
    }
    }
}
