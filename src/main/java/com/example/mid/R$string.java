package com.example.mid;

public final class R$string {

   public static final int app_name = 0x7f0f0072;
    }
