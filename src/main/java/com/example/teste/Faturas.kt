package com.example.teste

import Model.EncomendasLinDto
import java.util.ArrayList

/**
 * Kept for the whole process, not per screen.
 */
private var lista: List<EncomendasLinDto> = ArrayList()
private var quantidade = 0.0f
