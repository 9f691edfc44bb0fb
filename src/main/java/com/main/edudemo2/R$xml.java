package com.main.edudemo2;

/**
 * Same layout as string ids: 2131886080 is 0x7F120000, entry 0.
 */
public final class R$xml {
    public static final int file_paths = 2131886080;
    public static final int provider_paths = 2131886082;
}
