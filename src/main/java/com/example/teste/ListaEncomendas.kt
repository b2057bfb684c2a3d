package com.example.teste

import Model.EncomendasCabDto
import android.os.Handler
import android.os.Looper

var tipos: MutableList<String> = mutableListOf()

var encomendas: MutableList<EncomendasCabDto> = mutableListOf()

private val mHandler: Handler = Handler(Looper.getMainLooper())
