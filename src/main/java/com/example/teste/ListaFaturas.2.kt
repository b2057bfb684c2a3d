package com.example.teste

import Model.ComprasCabDto

/**
 * Top-level mutable list shared by the whole module; starts empty and is never reset here.
 */
var faturas: MutableList<ComprasCabDto> = mutableListOf()
