package ma;

import com.teltero.been.base.BaseEntity;

/**
 * An entity shown by one of several page types; getFragmentType names the type.
 */
public abstract class MultiTypeEntity extends BaseEntity {
    public abstract int getFragmentType();
}
